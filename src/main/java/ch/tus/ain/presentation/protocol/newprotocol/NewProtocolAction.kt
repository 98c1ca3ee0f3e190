/*
 * Sealed set of three actions: pull-to-refresh, search, or search after replacing the filter with
 * a given model.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel

sealed class NewProtocolAction: Action {
    data object PullToRefresh : NewProtocolAction()
    /**
     * Plain class, not data class, so two instances holding equal models still compare unequal.
     */
    class UpdateFilterAndPerformSearch(val searchProtocolModel: SearchProtocolModel) :
        NewProtocolAction()

    data object PerformSearch: NewProtocolAction()
}
