/*
 * Immutable screen state whose defaults give the Initial stage, a cursor of 0, a default
 * SearchProtocolModel and a forcePullToRefresh of 0.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel

data class NewProtocolState(
    val stage: NewProtocolUiStage = NewProtocolUiStage.Initial,
    val cursor: Int = 0,
    val searchProtocolModel: SearchProtocolModel = SearchProtocolModel(),
    val forcePullToRefresh: Int = 0,
) : State
