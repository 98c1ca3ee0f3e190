/*
 * Builds the navigation actions that leave the login screen, each pairing a fixed action id with
 * an arguments Bundle. Callers can reach them only through the companion's factory functions,
 * because the constructor and the data classes are private. Each data class's arguments getter
 * writes its constructor values under their argument names. The reset-password action takes no
 * arguments, so it is a plain ActionOnlyNavDirections.
 */
package ch.tus.ain.presentation.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tus.ain.R
import ch.tus.ain.domain.model.User
import java.io.Serializable

/**
 * The private constructor means the type is never instantiated; only its companion is used.
 */
class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToChangePasswordFragment(
        val oldPassword: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginFragment_to_ChangePasswordFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments, so changes made to one
                // returned Bundle do not carry into the next.
                val result = Bundle()
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }

    /**
     * All three values are always written, so the destination receives the defaults, such as
     * language "de", even when the caller passes nothing.
     */
    private data class ActionLoginFragmentToAGBFragment(
        val language: String = "de",
        val autoset: Boolean = false,
        val oldPassword: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginFragment_to_AGBFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("language", this.language)
                result.putBoolean("autoset", this.autoset)
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }

    private data class ActionLoginFragmentToConfirmEmailFragment(
        val channelToken: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginFragment_to_ConfirmEmailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelToken", this.channelToken)
                return result
            }
    }

    private data class ActionLoginFragmentToRegisterFragment(
        val user: User? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginFragment_to_RegisterFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the put method from User's type, trying Parcelable first. If User is
                // neither Parcelable nor Serializable, no "user" entry is written. A null user is
                // stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }
                return result
            }
    }

    companion object {
        public fun actionLoginFragmentToRegisterFragment(user: User? = null): NavDirections =
                ActionLoginFragmentToRegisterFragment(user)

        /**
         * No arguments travel with this action, so its arguments Bundle is empty.
         */
        public fun actionLoginFragmentToResetPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_LoginFragment_to_ResetPasswordFragment)

        public fun actionLoginFragmentToChangePasswordFragment(oldPassword: String): NavDirections =
                ActionLoginFragmentToChangePasswordFragment(oldPassword)

        public fun actionLoginFragmentToConfirmEmailFragment(channelToken: String = ""):
                NavDirections = ActionLoginFragmentToConfirmEmailFragment(channelToken)

        public fun actionLoginFragmentToAGBFragment(
            language: String = "de",
            autoset: Boolean = false,
            oldPassword: String = ""
        ): NavDirections = ActionLoginFragmentToAGBFragment(language, autoset, oldPassword)
    }
}
