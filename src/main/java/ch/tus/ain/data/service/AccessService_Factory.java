/*
 * Supplies AccessService objects to Dagger. get takes a Retrofit from the held provider and passes
 * it to newInstance, which calls the AccessService constructor, so each get call yields a new
 * service.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccessService_Factory implements Factory<AccessService> {
  private final Provider<Retrofit> retrofitProvider;

  public AccessService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessService get() {
    return newInstance(retrofitProvider.get());
  }

  public static AccessService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AccessService_Factory(retrofitProvider);
  }

  public static AccessService newInstance(Retrofit retrofit) {
    return new AccessService(retrofit);
  }
}
