/*
 * The two inputs the unopened-notice view model accepts: saving a notice and retrieving one.
 */
package ch.tus.ain.data.viewmodel

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.notice.Notice

sealed class UnOpenedNoticeAction : Action {

    class Save(val notice: Notice) : UnOpenedNoticeAction()
    object Retrieve : UnOpenedNoticeAction()
}
