/*
 * Defines the actions the protocol screen can send. Only the page and keyword actions carry data.
 */
package ch.tus.ain.presentation.protocol

import ch.tus.ain.arch.mvvm.Action

sealed class ProtocolAction : Action {
    data object PullToRefresh : ProtocolAction()
    class UpdatePage(val newPage: Int) : ProtocolAction()
    data object SearchObjects : ProtocolAction()
    class InputSearchKeyword(val searchKeyword: String) : ProtocolAction()
}
