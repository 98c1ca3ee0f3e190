/*
 * Turns a Context into a ConferenceHandler: get() resolves a Context from its provider, passes it
 * to AppModule.provideConferenceHandler and rejects a null result. create() and the constructor
 * only store the provider.
 */
package ch.tus.ain.di;

import android.content.Context;

import ch.tus.ain.presentation.conferencecall.ConferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ConferenceHandler, built by AppModule from the application Context.
 */
public final class AppModule_ProvideConferenceHandlerFactory implements Factory<ConferenceHandler> {
  /**
   * Asked once per get(), so three get() calls resolve the Context three times and call the module
   * method three times.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConferenceHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConferenceHandler get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideConferenceHandler(contextProvider.get());
  }

  public static AppModule_ProvideConferenceHandlerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConferenceHandlerFactory(contextProvider);
  }

  /**
   * Static, so a caller already holding a Context needs no factory.
   */
  public static ConferenceHandler provideConferenceHandler(Context context) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConferenceHandler(context));
  }
}
