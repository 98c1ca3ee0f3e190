/*
 * Fills the conferenceManager and conferenceTracker fields of an IncomingCallBroadcastReceiver
 * that was already constructed elsewhere, instead of passing them to a constructor. injectMembers
 * pulls one value from each stored provider and writes it through the two static setters, which
 * callers may also use directly.
 */
package ch.tus.ain.presentation.conferencecall;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallBroadcastReceiver_MembersInjector implements MembersInjector<IncomingCallBroadcastReceiver> {
  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  public IncomingCallBroadcastReceiver_MembersInjector(
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
  }

  public static MembersInjector<IncomingCallBroadcastReceiver> create(
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    return new IncomingCallBroadcastReceiver_MembersInjector(conferenceManagerProvider, conferenceTrackerProvider);
  }

  @Override
  public void injectMembers(IncomingCallBroadcastReceiver instance) {
    injectConferenceManager(instance, conferenceManagerProvider.get());
    injectConferenceTracker(instance, conferenceTrackerProvider.get());
  }

  public static void injectConferenceManager(IncomingCallBroadcastReceiver instance,
      ConferenceManager conferenceManager) {
    // Writes the field directly, so the field must not be private and must stay visible to this
    // class in the same package.
    instance.conferenceManager = conferenceManager;
  }

  public static void injectConferenceTracker(IncomingCallBroadcastReceiver instance,
      ConferenceTracker conferenceTracker) {
    instance.conferenceTracker = conferenceTracker;
  }
}
