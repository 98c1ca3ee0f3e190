/*
 * Declares the hook the injection component uses to fill a ConferenceCallActivity's dependencies.
 */
package ch.tus.ain.presentation.conferencecall;

public interface ConferenceCallActivity_GeneratedInjector {
  void injectConferenceCallActivity(ConferenceCallActivity conferenceCallActivity);
}
