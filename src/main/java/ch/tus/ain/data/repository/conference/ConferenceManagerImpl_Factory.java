/*
 * Supplies ConferenceManagerImpl objects to the Dagger graph. get takes a Context from the held
 * provider and passes it to newInstance, so every get call builds a new manager.
 */
package ch.tus.ain.data.repository.conference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceManagerImpl_Factory implements Factory<ConferenceManagerImpl> {
  private final Provider<Context> contextProvider;

  public ConferenceManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConferenceManagerImpl get() {
    // The Context is resolved here on each call, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static ConferenceManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ConferenceManagerImpl_Factory(contextProvider);
  }

  public static ConferenceManagerImpl newInstance(Context context) {
    return new ConferenceManagerImpl(context);
  }
}
