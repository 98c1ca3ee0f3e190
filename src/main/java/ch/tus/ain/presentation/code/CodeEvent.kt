/*
 * One-off events: a sent-code notice carrying a message, or navigation home.
 */
package ch.tus.ain.presentation.code

import ch.tus.ain.arch.mvvm.Event

sealed class CodeEvent : Event {
    class CodeSent(val message: String) : CodeEvent()
    object GoToHome : CodeEvent()
}
