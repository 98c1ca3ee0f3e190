/*
 * Declares a sealed set of Action values; singleton variants carry no data, while keyword input
 * and page updates carry a value.
 */
package ch.tus.ain.presentation.objectlist

import ch.tus.ain.arch.mvvm.Action

sealed class ObjectListAction : Action {
    object PullToRefresh : ObjectListAction()
    class InputSearchKeyword(val searchKeyword: String) : ObjectListAction()
    object SearchObjects : ObjectListAction()
    object DeleteBadge : ObjectListAction()
    class UpdatePage(val newPage: Int) : ObjectListAction()
}
