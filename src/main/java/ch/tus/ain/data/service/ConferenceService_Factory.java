/*
 * Builds ConferenceService objects for Dagger. get resolves the Retrofit provider on every call
 * and passes the result to newInstance, which invokes the constructor. This makes a service
 * available to any binding that requests ConferenceService.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConferenceService_Factory implements Factory<ConferenceService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConferenceService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConferenceService get() {
    return newInstance(retrofitProvider.get());
  }

  public static ConferenceService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ConferenceService_Factory(retrofitProvider);
  }

  public static ConferenceService newInstance(Retrofit retrofit) {
    return new ConferenceService(retrofit);
  }
}
