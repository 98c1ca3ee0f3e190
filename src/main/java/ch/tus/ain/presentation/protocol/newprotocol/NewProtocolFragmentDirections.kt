/*
 * Exposes the home graph's global actions from this screen. Each function only forwards to
 * HomeNavGraphDirections, so the object-details action defaults to objectId 0 and a null notice.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.domain.model.notice.Notice

class NewProtocolFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToObjectDetailsFragment(
            objectId: Int = 0,
            notice: Notice? = null,
        ): NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(
                objectId,
                notice
                )

        fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
                HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
    }
}
