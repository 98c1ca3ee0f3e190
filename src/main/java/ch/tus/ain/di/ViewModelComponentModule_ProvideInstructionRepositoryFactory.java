/*
 * Supplies InstructionRepository: get() resolves a Retrofit and a NetworkHandler through their
 * providers and passes them to ViewModelComponentModule.INSTANCE.provideInstructionRepository,
 * then null-checks the result. Nothing is cached, so each call goes through the module method
 * again.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.domain.repository.InstructionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelComponentModule_ProvideInstructionRepositoryFactory implements Factory<InstructionRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ViewModelComponentModule_ProvideInstructionRepositoryFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public InstructionRepository get() {
    return provideInstructionRepository(retrofitProvider.get(), networkHandlerProvider.get());
  }

  public static ViewModelComponentModule_ProvideInstructionRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkHandler> networkHandlerProvider) {
    return new ViewModelComponentModule_ProvideInstructionRepositoryFactory(retrofitProvider, networkHandlerProvider);
  }

  /**
   * Static, so the repository can be built from a Retrofit and NetworkHandler already in hand,
   * skipping the providers; a null result still throws a NullPointerException.
   */
  public static InstructionRepository provideInstructionRepository(Retrofit retrofit,
      NetworkHandler networkHandler) {
    return Preconditions.checkNotNullFromProvides(ViewModelComponentModule.INSTANCE.provideInstructionRepository(retrofit, networkHandler));
  }
}
