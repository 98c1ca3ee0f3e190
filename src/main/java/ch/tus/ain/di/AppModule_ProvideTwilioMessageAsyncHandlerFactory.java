/*
 * Assembles the TwilioMessageAsyncHandler from five inputs: an Android Context, a CoroutineScope,
 * a MainCoroutineDispatcher, a ConferenceManager and a ConferenceTracker. Each input is held as a
 * provider and resolved only when get() runs. get() forwards the five values to
 * AppModule.INSTANCE.provideTwilioMessageAsyncHandler and null-checks the result. No instance is
 * kept, so repeated calls repeat all five lookups.
 */
package ch.tus.ain.di;

import android.content.Context;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.services.conference.TwilioMessageAsyncHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppModule_ProvideTwilioMessageAsyncHandlerFactory implements Factory<TwilioMessageAsyncHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  /**
   * Declared last among the fields, but the constructor, create and the static provide method all
   * take it third; the field order carries no meaning.
   */
  private final Provider<MainCoroutineDispatcher> mainDispatcherProvider;

  /**
   * Expects context, scope, dispatcher, manager, tracker in that order; each of the five provider
   * types is distinct, so passing them out of this order does not compile.
   */
  public AppModule_ProvideTwilioMessageAsyncHandlerFactory(Provider<Context> contextProvider,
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
    // Providers are asked left to right in that same order: context, scope, dispatcher, manager,
    // tracker. If any provider throws, the later ones and the module method are not reached.
    return provideTwilioMessageAsyncHandler(contextProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get(), conferenceManagerProvider.get(), conferenceTrackerProvider.get());
  }

  public static AppModule_ProvideTwilioMessageAsyncHandlerFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MainCoroutineDispatcher> mainDispatcherProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    return new AppModule_ProvideTwilioMessageAsyncHandlerFactory(contextProvider, coroutineScopeProvider, mainDispatcherProvider, conferenceManagerProvider, conferenceTrackerProvider);
  }

  public static TwilioMessageAsyncHandler provideTwilioMessageAsyncHandler(Context context,
      CoroutineScope coroutineScope, MainCoroutineDispatcher mainDispatcher,
      ConferenceManager conferenceManager, ConferenceTracker conferenceTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTwilioMessageAsyncHandler(context, coroutineScope, mainDispatcher, conferenceManager, conferenceTracker));
  }
}
