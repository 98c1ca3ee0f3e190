/*
 * Defines the two requests the channel checker dialog sends: load stored data, or change the
 * reminder flag.
 */
package ch.tus.ain.presentation.channelchecker

import ch.tus.ain.arch.mvvm.Action

sealed class ChannelCheckerAction : Action {
    object GetLocalStorageData : ChannelCheckerAction()
    class UpdateChannelReminding(val userId: Int, val isReminding: Boolean) : ChannelCheckerAction()
}
