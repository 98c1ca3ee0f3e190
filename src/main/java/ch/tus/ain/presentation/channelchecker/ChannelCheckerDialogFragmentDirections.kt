/*
 * Gives the channel checker dialog its navigation directions by forwarding to the home graph's
 * global actions. The private constructor leaves only the companion functions, and object details
 * default to id 0 and no notice.
 */
package ch.tus.ain.presentation.channelchecker

import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.domain.model.notice.Notice

class ChannelCheckerDialogFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0,
        notice: Notice? = null): NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId,
        notice)

    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
  }
}
