/*
 * Supplies SignalRepository from a Retrofit and a NetworkHandler and forwards both to
 * ViewModelComponentModule.INSTANCE.provideSignalRepository. Both inputs are resolved through
 * providers each time get() runs. The factory stores only the two providers, so constructing it
 * resolves neither dependency.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.domain.repository.SignalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelComponentModule_ProvideSignalRepositoryFactory implements Factory<SignalRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ViewModelComponentModule_ProvideSignalRepositoryFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public SignalRepository get() {
    // Both providers are asked in argument order, Retrofit first, before the module method runs.
    return provideSignalRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static ViewModelComponentModule_ProvideSignalRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    return new ViewModelComponentModule_ProvideSignalRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  public static SignalRepository provideSignalRepository(Retrofit retrofit,
      NetworkHandler networkHandler) {
    // Throws a NullPointerException rather than return a null repository.
    return Preconditions.checkNotNullFromProvides(ViewModelComponentModule.INSTANCE.provideSignalRepository(retrofit, networkHandler));
  }
}
