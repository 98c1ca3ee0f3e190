/*
 * Exposes MFDRepositoryImpl as MFDRepository: get() resolves the implementation, passes it to
 * AppModule.provideMFDRepository and rejects a null result. The banner use case factory asks for
 * MFDRepository, so a banner request can reach this binding and then the implementation.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.MFDRepositoryImpl;
import ch.tus.ain.domain.repository.MFDRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds MFDRepository to MFDRepositoryImpl through AppModule.
 */
public final class AppModule_ProvideMFDRepositoryFactory implements Factory<MFDRepository> {
  /**
   * Typed to the implementation class; the constructor does not check it, so a null provider fails
   * only at get().
   */
  private final Provider<MFDRepositoryImpl> mfdRepositoryImplProvider;

  public AppModule_ProvideMFDRepositoryFactory(
      Provider<MFDRepositoryImpl> mfdRepositoryImplProvider) {
    this.mfdRepositoryImplProvider = mfdRepositoryImplProvider;
  }

  @Override
  public MFDRepository get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideMFDRepository(mfdRepositoryImplProvider.get());
  }

  public static AppModule_ProvideMFDRepositoryFactory create(
      Provider<MFDRepositoryImpl> mfdRepositoryImplProvider) {
    return new AppModule_ProvideMFDRepositoryFactory(mfdRepositoryImplProvider);
  }

  /**
   * Static, for callers that already hold an implementation.
   */
  public static MFDRepository provideMFDRepository(MFDRepositoryImpl mfdRepositoryImpl) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMFDRepository(mfdRepositoryImpl));
  }
}
