/*
 * Supplies CreateInterventionRepository from a Retrofit and a NetworkHandler and hands both to
 * ViewModelComponentModule.INSTANCE.provideCreateInterventionRepository. Both inputs are resolved
 * through providers only when get() runs. The factory keeps the two providers and nothing else, so
 * no repository is built at construction time.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.domain.repository.CreateInterventionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory implements Factory<CreateInterventionRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public CreateInterventionRepository get() {
    return provideCreateInterventionRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  /**
   * create and the constructor both take Retrofit before NetworkHandler; the two provider types
   * differ, so a swapped call does not compile.
   */
  public static ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    return new ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  public static CreateInterventionRepository provideCreateInterventionRepository(
      Retrofit retrofit, NetworkHandler networkHandler) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ViewModelComponentModule.INSTANCE.provideCreateInterventionRepository(retrofit, networkHandler));
  }
}
