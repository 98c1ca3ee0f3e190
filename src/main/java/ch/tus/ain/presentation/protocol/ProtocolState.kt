/*
 * Holds the protocol screen's state: its stage, the next page to load, the search keyword and a
 * refresh counter.
 */
package ch.tus.ain.presentation.protocol

import ch.tus.ain.arch.mvvm.State

data class ProtocolState(
    val stage: ProtocolUiStage = ProtocolUiStage.Initial,
    val page: Int = 1,
    val searchKeyword: String = "",
    val forcePullToRefresh: Int = 0
) : State
