/*
 * Builds ProtocolService objects for Dagger. On every get call, the Retrofit provider is queried
 * and its result is passed through newInstance to the ProtocolService constructor. No instance is
 * retained between calls.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProtocolService_Factory implements Factory<ProtocolService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProtocolService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProtocolService get() {
    return newInstance(retrofitProvider.get());
  }

  public static ProtocolService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProtocolService_Factory(retrofitProvider);
  }

  public static ProtocolService newInstance(Retrofit retrofit) {
    return new ProtocolService(retrofit);
  }
}
