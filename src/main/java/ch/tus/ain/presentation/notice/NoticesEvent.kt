/*
 * The one-time event raised by the notices screen, carrying JSON text to share.
 */
package ch.tus.ain.presentation.notice

import ch.tus.ain.arch.mvvm.Event

sealed class NoticesEvent : Event {
    class ShareJsonData(val jsonData: String) : NoticesEvent()
}
