/*
 * Exposes the home screen's navigation directions by forwarding each call to
 * HomeNavGraphDirections; the private constructor leaves only the companion functions usable.
 */
package ch.tus.ain.presentation.home

import androidx.navigation.NavDirections

import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.domain.model.notice.Notice

@Suppress("WildcardImport", "ClassName", "unused")
class HomeFragmentDirections private constructor() {
  public companion object {
    /**
     * The defaults pass through unchanged, so a call with no arguments forwards objectId 0 and a
     * null notice.
     */
    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId, notice)
    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
  }
}
