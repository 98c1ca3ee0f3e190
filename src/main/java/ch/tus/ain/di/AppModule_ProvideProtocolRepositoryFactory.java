/*
 * Supplies the ProtocolRepository binding by asking its provider for a ProtocolRepositoryImpl and
 * handing it to AppModule.INSTANCE.provideProtocolRepository, whose return value becomes the
 * result. The factory stores only the provider and caches nothing, so every get() call repeats
 * both steps.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.ProtocolRepositoryImpl;
import ch.tus.ain.domain.repository.ProtocolRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProtocolRepositoryFactory implements Factory<ProtocolRepository> {
  private final Provider<ProtocolRepositoryImpl> protocolRepositoryImplProvider;

  public AppModule_ProvideProtocolRepositoryFactory(
      Provider<ProtocolRepositoryImpl> protocolRepositoryImplProvider) {
    this.protocolRepositoryImplProvider = protocolRepositoryImplProvider;
  }

  @Override
  public ProtocolRepository get() {
    return provideProtocolRepository(protocolRepositoryImplProvider.get());
  }

  public static AppModule_ProvideProtocolRepositoryFactory create(
      Provider<ProtocolRepositoryImpl> protocolRepositoryImplProvider) {
    return new AppModule_ProvideProtocolRepositoryFactory(protocolRepositoryImplProvider);
  }

  public static ProtocolRepository provideProtocolRepository(
      ProtocolRepositoryImpl protocolRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProtocolRepository(protocolRepositoryImpl));
  }
}
