/*
 * Marker interface that adds nothing to MainActivityCallListener; ConferenceHandlerImpl notifies
 * every registered one when a call disconnects.
 */
package ch.tus.ain.presentation.conferencecall

interface CallDisconnectedListener:MainActivityCallListener
