/*
 * Holds the old and new password strings for the code screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "oldPassword" and "newPassword". When reading, an
 * absent key gives an empty string, while a key present with a null value throws
 * IllegalArgumentException.
 */
package ch.tus.ain.presentation.code

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CodeFragmentArgs(
  val oldPassword: String = "",
  val newPassword: String = ""
) : NavArgs {
  /**
   * Both keys are always written, even when empty, so fromBundle reads back exactly these values.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("oldPassword", this.oldPassword)
    result.putString("newPassword", this.newPassword)
    return result
  }


  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["oldPassword"] = this.oldPassword
    result["newPassword"] = this.newPassword
    return result
  }


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = CodeFragmentArgs::class.java.classLoader
      val __oldPassword : String?
      if (bundle.containsKey("oldPassword")) {
        __oldPassword = bundle.getString("oldPassword")
        if (__oldPassword == null) {
          throw IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        __oldPassword = ""
      }
      val __newPassword : String?
      if (bundle.containsKey("newPassword")) {
        __newPassword = bundle.getString("newPassword")
        if (__newPassword == null) {
          throw IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        __newPassword = ""
      }
      return CodeFragmentArgs(__oldPassword, __newPassword)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CodeFragmentArgs {
      // Follows the same rules as fromBundle, so a handle holding a null "oldPassword" throws and
      // one without the key yields "".
      val __oldPassword : String?
      if (savedStateHandle.contains("oldPassword")) {
        __oldPassword = savedStateHandle["oldPassword"]
        if (__oldPassword == null) {
          throw IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value")
        }
      } else {
        __oldPassword = ""
      }
      val __newPassword : String?
      if (savedStateHandle.contains("newPassword")) {
        __newPassword = savedStateHandle["newPassword"]
        if (__newPassword == null) {
          throw IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value")
        }
      } else {
        __newPassword = ""
      }
      return CodeFragmentArgs(__oldPassword, __newPassword)
    }
  }
}
