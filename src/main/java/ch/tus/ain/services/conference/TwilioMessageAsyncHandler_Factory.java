/*
 * Builds TwilioMessageAsyncHandler instances for Dagger from five providers: an Android Context, a
 * CoroutineScope, the main-thread coroutine dispatcher, a ConferenceManager and a
 * ConferenceTracker. The constructor only stores the providers. get() resolves each one in
 * declaration order and passes the results to newInstance, the only place that calls the handler's
 * constructor. create() is the static wiring entry point.
 */
package ch.tus.ain.services.conference;

import android.content.Context;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class TwilioMessageAsyncHandler_Factory implements Factory<TwilioMessageAsyncHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MainCoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  public TwilioMessageAsyncHandler_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MainCoroutineDispatcher> mainDispatcherProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
  }

  @Override
  public TwilioMessageAsyncHandler get() {
    // Every call to get() constructs a fresh handler. If a provider throws, construction stops
    // there and the providers after it are never asked.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get(), conferenceManagerProvider.get(), conferenceTrackerProvider.get());
  }

  public static TwilioMessageAsyncHandler_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MainCoroutineDispatcher> mainDispatcherProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    return new TwilioMessageAsyncHandler_Factory(contextProvider, coroutineScopeProvider, mainDispatcherProvider, conferenceManagerProvider, conferenceTrackerProvider);
  }

  /**
   * Argument order must match the handler's constructor: context, scope, main dispatcher, manager,
   * tracker.
   */
  public static TwilioMessageAsyncHandler newInstance(Context context,
      CoroutineScope coroutineScope, MainCoroutineDispatcher mainDispatcher,
      ConferenceManager conferenceManager, ConferenceTracker conferenceTracker) {
    return new TwilioMessageAsyncHandler(context, coroutineScope, mainDispatcher, conferenceManager, conferenceTracker);
  }
}
