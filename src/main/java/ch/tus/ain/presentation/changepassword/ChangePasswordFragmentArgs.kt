/*
 * Carries the single required navigation argument oldPassword. It moves that argument in and out
 * of a Bundle or SavedStateHandle under the same "oldPassword" key, so writers and readers must
 * keep that key in step.
 */
package ch.tus.ain.presentation.changepassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangePasswordFragmentArgs(
  val oldPassword: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Only the old password is written, into a fresh Bundle on each call.
    val __result = Bundle()
    __result.putString("oldPassword", this.oldPassword)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["oldPassword"] = this.oldPassword
    return __result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
      // The class loader is set before any value is read.
      bundle.setClassLoader(ChangePasswordFragmentArgs::class.java.classLoader)
      val __oldPassword : String?
      if (bundle.containsKey("oldPassword")) {
        __oldPassword = bundle.getString("oldPassword")
        if (__oldPassword == null) {
          throw IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldPassword\" is missing and does not have an android:defaultValue")
      }
      return ChangePasswordFragmentArgs(__oldPassword)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePasswordFragmentArgs {
      val __oldPassword : String?
      if (savedStateHandle.contains("oldPassword")) {
        __oldPassword = savedStateHandle["oldPassword"]
        if (__oldPassword == null) {
          throw IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldPassword\" is missing and does not have an android:defaultValue")
      }
      return ChangePasswordFragmentArgs(__oldPassword)
    }
  }
}
