/*
 * Immutable list-screen state; the view model emits copies, and forcePullToRefresh only grows so
 * each reset yields a new value.
 */
package ch.tus.ain.presentation.objectlist

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.common.Konst

data class ObjectListState(
    val stage: ObjectListUiStage = ObjectListUiStage.Initial,
    val page: Int = Konst.FIRST_PAGE_OF_OBJECT_LIST,
    val searchKeyword: String = "",
    val forcePullToRefresh: Int = 0,
) : State
