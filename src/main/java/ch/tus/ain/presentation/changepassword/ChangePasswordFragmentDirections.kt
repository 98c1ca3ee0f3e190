/*
 * Builds the navigation directions from the change-password screen to the code screen, carrying
 * the old and new passwords as Bundle string arguments; the class cannot be instantiated, so
 * callers only go through the companion factory.
 */
package ch.tus.ain.presentation.changepassword

import android.os.Bundle

import androidx.navigation.NavDirections

import ch.tus.ain.R

class ChangePasswordFragmentDirections private constructor() {
    private data class ActionChangePasswordFragmentToCodeFragment(
        val oldPassword: String = "",
        val newPassword: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_ChangePasswordFragment_to_CodeFragment

        /**
         * A fresh Bundle is built on every read, and the destination must read the same key names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("oldPassword", this.oldPassword)
            result.putString("newPassword", this.newPassword)
            return result
        }
    }

    companion object {
        fun actionChangePasswordFragmentToCodeFragment(oldPassword: String = "",
            newPassword: String = ""): NavDirections =
                ActionChangePasswordFragmentToCodeFragment(oldPassword, newPassword)
    }
}
