/*
 * Turns an MFDRepository into a GetAppBannerUseCase: get() resolves the repository from its
 * provider, passes it to AppModule.provideAppBannerUseCase and rejects a null result. create()
 * only wraps the provider, so nothing is resolved until get().
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.MFDRepository;
import ch.tus.ain.domain.usecase.GetAppBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GetAppBannerUseCase, which AppModule builds from the MFDRepository.
 */
public final class AppModule_ProvideAppBannerUseCaseFactory implements Factory<GetAppBannerUseCase> {
  /**
   * Never reassigned after the constructor; a null here is not checked and surfaces as a
   * NullPointerException on the first get().
   */
  private final Provider<MFDRepository> mfdRepositoryProvider;

  public AppModule_ProvideAppBannerUseCaseFactory(Provider<MFDRepository> mfdRepositoryProvider) {
    this.mfdRepositoryProvider = mfdRepositoryProvider;
  }

  @Override
  public GetAppBannerUseCase get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideAppBannerUseCase(mfdRepositoryProvider.get());
  }

  public static AppModule_ProvideAppBannerUseCaseFactory create(
      Provider<MFDRepository> mfdRepositoryProvider) {
    return new AppModule_ProvideAppBannerUseCaseFactory(mfdRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can get the use case without a provider.
   */
  public static GetAppBannerUseCase provideAppBannerUseCase(MFDRepository mfdRepository) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppBannerUseCase(mfdRepository));
  }
}
