/*
 * Supplies ObjectService objects to Dagger. get pulls a Retrofit from the held provider and hands
 * it to newInstance, which calls the constructor, so each get call yields a new ObjectService.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ObjectService_Factory implements Factory<ObjectService> {
  private final Provider<Retrofit> retrofitProvider;

  public ObjectService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ObjectService get() {
    return newInstance(retrofitProvider.get());
  }

  public static ObjectService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ObjectService_Factory(retrofitProvider);
  }

  public static ObjectService newInstance(Retrofit retrofit) {
    return new ObjectService(retrofit);
  }
}
