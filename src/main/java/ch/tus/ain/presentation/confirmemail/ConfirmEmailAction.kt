/*
 * Actions the confirm-email screen emits; the only one carries the channel token to confirm.
 */
package ch.tus.ain.presentation.confirmemail

import ch.tus.ain.arch.mvvm.Action

sealed class ConfirmEmailAction : Action {
    class ConfirmEmailChannel(val channelToken: String) : ConfirmEmailAction()
}
