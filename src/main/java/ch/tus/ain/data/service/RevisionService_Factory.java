/*
 * Supplies RevisionService objects to Dagger. get reads the Retrofit provider and passes the
 * result to newInstance, which calls the constructor. That is the type
 * RevisionRepositoryImpl_Factory asks for through its second provider.
 */
package ch.tus.ain.data.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RevisionService_Factory implements Factory<RevisionService> {
  private final Provider<Retrofit> retrofitProvider;

  public RevisionService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RevisionService get() {
    return newInstance(retrofitProvider.get());
  }

  public static RevisionService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RevisionService_Factory(retrofitProvider);
  }

  public static RevisionService newInstance(Retrofit retrofit) {
    return new RevisionService(retrofit);
  }
}
