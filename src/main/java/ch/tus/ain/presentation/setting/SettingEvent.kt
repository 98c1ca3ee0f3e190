/*
 * One-off settings event; GoToProfile hands over the User.
 */
package ch.tus.ain.presentation.setting

import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.domain.model.User

sealed class SettingEvent : Event {
    class GoToProfile(val user: User) : SettingEvent()
}
