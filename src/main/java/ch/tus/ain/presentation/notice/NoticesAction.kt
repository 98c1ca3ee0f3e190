/*
 * Actions sent to the notices screen: load, load more, and export logs.
 */
package ch.tus.ain.presentation.notice

import ch.tus.ain.arch.mvvm.Action

sealed class NoticesAction : Action {
    object LoadNotices : NoticesAction()

    object LoadMoreNotices : NoticesAction()

    object GetAllLogsInJson : NoticesAction()
}
