/*
 * Supplies AcknowledgeAlarmRepository by pulling a Retrofit and a NetworkHandler from their
 * providers and passing both to
 * ViewModelComponentModule.INSTANCE.provideAcknowledgeAlarmRepository. Each get() repeats both
 * lookups and the module call, and this factory does not keep the result.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.domain.repository.AcknowledgeAlarmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory implements Factory<AcknowledgeAlarmRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public AcknowledgeAlarmRepository get() {
    // Retrofit is requested first, then NetworkHandler, since Java evaluates arguments left to
    // right.
    return provideAcknowledgeAlarmRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    return new ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  public static AcknowledgeAlarmRepository provideAcknowledgeAlarmRepository(Retrofit retrofit,
      NetworkHandler networkHandler) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelComponentModule.INSTANCE.provideAcknowledgeAlarmRepository(retrofit, networkHandler));
  }
}
