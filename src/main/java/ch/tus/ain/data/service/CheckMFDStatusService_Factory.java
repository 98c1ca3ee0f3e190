/*
 * Supplies CheckMFDStatusService objects to Dagger. Each get call asks the held provider for a
 * Retrofit and passes it through newInstance to the constructor. The factory keeps no service of
 * its own between calls.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckMFDStatusService_Factory implements Factory<CheckMFDStatusService> {
  private final Provider<Retrofit> retrofitProvider;

  public CheckMFDStatusService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckMFDStatusService get() {
    return newInstance(retrofitProvider.get());
  }

  public static CheckMFDStatusService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CheckMFDStatusService_Factory(retrofitProvider);
  }

  public static CheckMFDStatusService newInstance(Retrofit retrofit) {
    return new CheckMFDStatusService(retrofit);
  }
}
