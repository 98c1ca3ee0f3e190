/*
 * Waits half a second, then emits a GoToConfirmChannel event carrying the given channel token.
 */
package ch.tus.ain.presentation.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun confirmChannelFlow(
    collector: FlowCollector<LoginEvent.GoToConfirmChannel>,
    channelToken: String,
) {
    delay(500)
    collector.emit(LoginEvent.GoToConfirmChannel(channelToken))
}
