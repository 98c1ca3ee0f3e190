/*
 * Gives this fragment the two global navigation actions by passing calls to
 * HomeNavGraphDirections. The defaults, objectId 0 and notice null, pass through unchanged. The
 * private constructor leaves only the companion functions usable.
 */
package ch.tus.ain.presentation.notice

import androidx.annotation.MainThread
import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.domain.model.notice.Notice

class NoticesFragmentDirections private constructor() {
  companion object {
    @MainThread
    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId,
        notice)

    @MainThread
    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
  }
}
