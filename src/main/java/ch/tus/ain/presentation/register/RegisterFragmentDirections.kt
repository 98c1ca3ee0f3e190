/*
 * Builds the NavDirections for the move from the register screen to AGBFragment. The private
 * constructor and the private data class leave the companion function as the only way in. It
 * returns the action id together with a Bundle that always holds all three keys.
 */
package ch.tus.ain.presentation.register

import android.os.Bundle
import androidx.navigation.NavDirections
import ch.tus.ain.R

class RegisterFragmentDirections private constructor() {
    private data class ActionRegisterFragmentToAGBFragment(
        val language: String = "de",
        val autoset: Boolean = false,
        val oldPassword: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_RegisterFragment_to_AGBFragment

        /**
         * Rebuilt on every read; with the defaults it holds language "de", autoset false and an
         * empty oldPassword.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("language", this.language)
                result.putBoolean("autoset", this.autoset)
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }

    companion object {
        fun actionRegisterFragmentToAGBFragment(
            language: String = "de",
            autoset: Boolean = false,
            oldPassword: String = ""
        ): NavDirections = ActionRegisterFragmentToAGBFragment(language, autoset, oldPassword)
    }
}
