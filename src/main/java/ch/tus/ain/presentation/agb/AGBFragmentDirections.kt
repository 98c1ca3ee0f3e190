/*
 * Builds the navigation action from this screen to the password-change screen, carrying the old
 * password as its only argument. Both the outer class's constructor and the action class are
 * private, so the companion factory is the only way to obtain it.
 */
package ch.tus.ain.presentation.agb

import android.os.Bundle
import androidx.navigation.NavDirections
import ch.tus.ain.R

class AGBFragmentDirections private constructor() {
    private data class ActionAGBFragmentToChangePasswordFragment(
            val oldPassword: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_AGBFragment_to_ChangePasswordFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }

    companion object {
        fun actionAGBFragmentToChangePasswordFragment(oldPassword: String): NavDirections = ActionAGBFragmentToChangePasswordFragment(oldPassword)
    }
}
