/*
 * Builds the NavDirections that the setting screen hands to navigation. The profile action carries
 * a User in its argument Bundle, and the notices action carries only an action id. The two global
 * actions are forwarded to HomeNavGraphDirections, so callers can reach them through this class
 * too.
 */
package ch.tus.ain.presentation.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.notice.Notice
import java.io.Serializable

/**
 * The private constructor means the companion functions are the only way to get directions from
 * this class.
 */
class SettingFragmentDirections private constructor() {
  private data class ActionSettingFragmentToProfileFragment(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_SettingFragment_to_ProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Reflection on User's class decides how the user is stored under the "user" key; if User
        // is neither Parcelable nor Serializable, reading arguments throws instead of returning a
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionSettingFragmentToProfileFragment(user: User): NavDirections =
        ActionSettingFragmentToProfileFragment(user)

    public fun actionSettingFragmentToNoticesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SettingFragment_to_NoticesFragment)

    /**
     * The defaults, objectId 0 and a null notice, are passed through unchanged to the home graph's
     * global action.
     */
    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId, notice)

    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
  }
}
