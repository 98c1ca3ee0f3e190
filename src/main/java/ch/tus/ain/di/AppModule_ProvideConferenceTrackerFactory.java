/*
 * Builds a ConferenceTracker on top of a ConferenceManager: get() resolves the manager from its
 * provider, passes it to AppModule.provideConferenceTracker and rejects a null result. When the
 * provider is the manager factory in this package, a tracker request pulls in the Context, then
 * the manager, then the tracker, in that order.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ConferenceTracker, which AppModule builds on the ConferenceManager.
 */
public final class AppModule_ProvideConferenceTrackerFactory implements Factory<ConferenceTracker> {
  /**
   * Not resolved by the constructor or create(); the first manager lookup happens inside get().
   */
  private final Provider<ConferenceManager> conferenceManagerProvider;

  public AppModule_ProvideConferenceTrackerFactory(
      Provider<ConferenceManager> conferenceManagerProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
  }

  @Override
  public ConferenceTracker get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideConferenceTracker(conferenceManagerProvider.get());
  }

  public static AppModule_ProvideConferenceTrackerFactory create(
      Provider<ConferenceManager> conferenceManagerProvider) {
    return new AppModule_ProvideConferenceTrackerFactory(conferenceManagerProvider);
  }

  /**
   * Static, for callers that already hold a manager.
   */
  public static ConferenceTracker provideConferenceTracker(ConferenceManager conferenceManager) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConferenceTracker(conferenceManager));
  }
}
