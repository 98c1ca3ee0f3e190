/*
 * Exposes the global actions to the login and home screens as ActionOnlyNavDirections, which carry
 * only the action id and an empty argument Bundle.
 */
package ch.tus.ain

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class MainNavGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_LoginFragment)

    public fun actionGlobalToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_HomeFragment)
  }
}
