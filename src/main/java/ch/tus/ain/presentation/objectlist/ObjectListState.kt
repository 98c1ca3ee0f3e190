package ch.tus.ain.presentation.objectlist

import ch.tus.ain.arch.mvvm.State

/**
 * page holds the next page to request, not the last one loaded; forcePullToRefresh only ever grows
 * so each refresh yields a distinct state.
 */
data class ObjectListState(
    val stage: ObjectListUiStage = ObjectListUiStage.Initial,
    val page: Int = 1,
    val searchKeyword: String = "",
    val forcePullToRefresh: Int = 0,
) : State
