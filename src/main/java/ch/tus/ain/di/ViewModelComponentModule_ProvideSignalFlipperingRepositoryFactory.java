/*
 * Supplies SignalFlipperingRepository by handing a Retrofit and a NetworkHandler to
 * ViewModelComponentModule.INSTANCE.provideSignalFlipperingRepository. Both are fetched from
 * providers on each get(). The module object decides what is built; this factory only forwards the
 * inputs and rejects null.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.domain.repository.SignalFlipperingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory implements Factory<SignalFlipperingRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public SignalFlipperingRepository get() {
    // Retrofit is resolved before NetworkHandler; if either provider throws, the module method is
    // never called.
    return provideSignalFlipperingRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    return new ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  public static SignalFlipperingRepository provideSignalFlipperingRepository(Retrofit retrofit,
      NetworkHandler networkHandler) {
    // A null return from the module method surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelComponentModule.INSTANCE.provideSignalFlipperingRepository(retrofit, networkHandler));
  }
}
