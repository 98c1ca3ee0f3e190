/*
 * Holds the single channelToken navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "channelToken". Both readers apply the same rule: a missing key
 * gives an empty token, while a key present with a null value throws IllegalArgumentException.
 */
package ch.tus.ain.presentation.confirmemail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmEmailFragmentArgs(
  val channelToken: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelToken", this.channelToken)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("channelToken", this.channelToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmEmailFragmentArgs {
      bundle.classLoader = ConfirmEmailFragmentArgs::class.java.classLoader
      val __channelToken : String?
      if (bundle.containsKey("channelToken")) {
        __channelToken = bundle.getString("channelToken")
        if (__channelToken == null) {
          throw IllegalArgumentException("Argument \"channelToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to the constructor default, an empty string.
        __channelToken = ""
      }
      return ConfirmEmailFragmentArgs(__channelToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmEmailFragmentArgs {
      val __channelToken : String?
      if (savedStateHandle.contains("channelToken")) {
        __channelToken = savedStateHandle["channelToken"]
        if (__channelToken == null) {
          throw IllegalArgumentException("Argument \"channelToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __channelToken = ""
      }
      return ConfirmEmailFragmentArgs(__channelToken)
    }
  }
}
