/*
 * Exposes the global navigation actions of HomeNavGraphDirections under this fragment's name, so
 * ProtocolFragment code can navigate to object details or the channel checker dialog.
 */
package ch.tus.ain.presentation.protocol

import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.domain.model.notice.Notice

class ProtocolFragmentDirections private constructor() {
    companion object {
		fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null): NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId, notice)
		fun actionGlobalToChannelCheckerDialogFragment(): NavDirections = HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
    }
}
