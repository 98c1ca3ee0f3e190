/*
 * Screen states: an initial one, and one carrying a retrieved notice that may be null.
 */
package ch.tus.ain.data.viewmodel

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.notice.Notice

sealed class UnOpenedNoticeState : State {

    object Initiation : UnOpenedNoticeState()
    class Retrieve(val notice: Notice?) : UnOpenedNoticeState()
}
