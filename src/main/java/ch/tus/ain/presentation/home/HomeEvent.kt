/*
 * Lists home screen events as payload-free data objects, each a single instance, so a when over
 * HomeEvent can be exhaustive.
 */
package ch.tus.ain.presentation.home

import ch.tus.ain.arch.mvvm.Event

sealed class HomeEvent : Event {
    data object PromptLogout : HomeEvent()
    data object LogoutConfirmed : HomeEvent()
    data object GoToProtocol : HomeEvent()
    data object GoToObjectList : HomeEvent()
    data object GoToSetting : HomeEvent()
    data object ShowChannelCheckerPopup : HomeEvent()
}
