/*
 * Holds the dialog's UI state; the defaults start at the Initial stage with an empty channel,
 * which triggers loading.
 */
package ch.tus.ain.presentation.channelchecker

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.presentation.channelchecker.ChannelCheckerUiStage.Initial

data class ChannelCheckerState(
    val stage: ChannelCheckerUiStage = Initial,
    val channel: Channel = Channel(),
) : State
