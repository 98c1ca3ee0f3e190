/*
 * Holds the fragment's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "language", "autoset" and "oldPassword". A missing key falls
 * back to the constructor default ("de", false or an empty string). A key that is present but
 * holds null is rejected with IllegalArgumentException. Each writer and its matching reader
 * round-trip the same values.
 */
package ch.tus.ain.presentation.agb

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AGBFragmentArgs(
        val language: String = "de",
        val autoset: Boolean = false,
        val oldPassword: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("language", this.language)
        result.putBoolean("autoset", this.autoset)
        result.putString("oldPassword", this.oldPassword)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle rebuilds an equal instance from the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("language", this.language)
        result.set("autoset", this.autoset)
        result.set("oldPassword", this.oldPassword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AGBFragmentArgs {
            // Set before any read so that values unparcelled from the bundle resolve against this
            // app's classes.
            bundle.classLoader = AGBFragmentArgs::class.java.classLoader
            val __language : String?
            if (bundle.containsKey("language")) {
                __language = bundle.getString("language")
                if (__language == null) {
                    throw IllegalArgumentException(
                            "Argument \"language\" is marked as non-null but was passed a null value.")
                }
            } else {
                __language = "de"
            }
            val __autoset : Boolean
            if (bundle.containsKey("autoset")) {
                // getBoolean returns a primitive, so this path needs no null check, unlike the
                // SavedStateHandle reader below.
                __autoset = bundle.getBoolean("autoset")
            } else {
                __autoset = false
            }
            val __oldPassword : String?
            if (bundle.containsKey("oldPassword")) {
                __oldPassword = bundle.getString("oldPassword")
                if (__oldPassword == null) {
                    throw IllegalArgumentException(
                            "Argument \"oldPassword\" is marked as non-null but was passed a null value.")
                }
            } else {
                __oldPassword = ""
            }
            // Example: a bundle holding only "autoset" = true yields AGBFragmentArgs("de", true,
            // "").
            return AGBFragmentArgs(
                    __language, 
                    __autoset, 
                    __oldPassword
                    )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AGBFragmentArgs {
            val __language : String?
            if (savedStateHandle.contains("language")) {
                __language = savedStateHandle["language"]
                if (__language == null) {
                    throw IllegalArgumentException(
                            "Argument \"language\" is marked as non-null but was passed a null value")
                }
            } else {
                __language = "de"
            }
            val __autoset : Boolean?
            if (savedStateHandle.contains("autoset")) {
                // SavedStateHandle holds boxed values, so a stored null Boolean is possible here
                // and is rejected rather than defaulted.
                __autoset = savedStateHandle["autoset"]
                if (__autoset == null) {
                    throw IllegalArgumentException(
                            "Argument \"autoset\" of type boolean does not support null values")
                }
            } else {
                __autoset = false
            }
            val __oldPassword : String?
            if (savedStateHandle.contains("oldPassword")) {
                __oldPassword = savedStateHandle["oldPassword"]
                if (__oldPassword == null) {
                    throw IllegalArgumentException(
                            "Argument \"oldPassword\" is marked as non-null but was passed a null value")
                }
            } else {
                __oldPassword = ""
            }
            return AGBFragmentArgs(
                    __language, 
                    __autoset, 
                    __oldPassword
                    )
        }
    }
}
