/*
 * Sealed set of two argument-free events, each one shared object.
 */
package ch.tus.ain.presentation.register

import ch.tus.ain.arch.mvvm.Event

sealed class RegisterEvent : Event {
    object GoToAGBContent : RegisterEvent()
    object GoToLogin : RegisterEvent()
}
