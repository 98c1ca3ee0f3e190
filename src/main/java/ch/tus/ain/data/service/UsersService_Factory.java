/*
 * Supplies UsersService objects to Dagger. Each get call takes a Retrofit from the held provider
 * and passes it through newInstance to the constructor, which yields a new service.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UsersService_Factory implements Factory<UsersService> {
  private final Provider<Retrofit> retrofitProvider;

  public UsersService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersService get() {
    return newInstance(retrofitProvider.get());
  }

  public static UsersService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UsersService_Factory(retrofitProvider);
  }

  public static UsersService newInstance(Retrofit retrofit) {
    return new UsersService(retrofit);
  }
}
