/*
 * Lists every action the home screen can send as one sealed type, so a handler can match them
 * exhaustively.
 */
package ch.tus.ain.presentation.home

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.Session

sealed class HomeAction : Action {
    /**
     * Only these three actions carry a Session; the rest are data objects with no payload.
     */
    class GetUserInfo(
        val session: Session,
    ) : HomeAction()
    class CheckAlarmNotify(
        val session: Session,
    ) : HomeAction()
    class CheckChannelChecker(val session: Session) : HomeAction()
    data object PostLogout : HomeAction()
    data object Logout : HomeAction()
    data object ToProtocol : HomeAction()
    data object ToObjectList : HomeAction()
    data object ToSetting : HomeAction()
    data object CheckFlippering : HomeAction()
}
