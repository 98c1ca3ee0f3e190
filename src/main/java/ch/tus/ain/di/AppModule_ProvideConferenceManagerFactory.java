/*
 * Turns a Context into a ConferenceManager: get() resolves a Context, passes it to
 * AppModule.provideConferenceManager and rejects a null result. The ConferenceTracker factory
 * takes a Provider of ConferenceManager, so when wired to this factory a tracker request first
 * builds a manager here.
 */
package ch.tus.ain.di;

import android.content.Context;

import ch.tus.ain.domain.repository.conference.ConferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ConferenceManager, built by AppModule from the application Context.
 */
public final class AppModule_ProvideConferenceManagerFactory implements Factory<ConferenceManager> {
  /**
   * Stored without being called; the Context is first requested by get().
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConferenceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConferenceManager get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideConferenceManager(contextProvider.get());
  }

  public static AppModule_ProvideConferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConferenceManagerFactory(contextProvider);
  }

  /**
   * Static, for callers that already hold a Context.
   */
  public static ConferenceManager provideConferenceManager(Context context) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConferenceManager(context));
  }
}
