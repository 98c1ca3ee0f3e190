/*
 * Declares CallInviteAsyncTask as a class with no body or members.
 */
package ch.tus.ain.presentation.conferencecall

class CallInviteAsyncTask
