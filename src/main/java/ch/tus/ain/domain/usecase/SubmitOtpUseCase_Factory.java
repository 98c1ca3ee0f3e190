/*
 * Builds SubmitOtpUseCase objects wired to an AuthRepository, which get() pulls from the stored
 * provider before newInstance calls the constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubmitOtpUseCase_Factory implements Factory<SubmitOtpUseCase> {
  // Final provider and the factory's only state.
  private final Provider<AuthRepository> authRepositoryProvider;

  public SubmitOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SubmitOtpUseCase get() {
    // Resolves the repository on each call and returns a new use case, never a cached one.
    return newInstance(authRepositoryProvider.get());
  }

  // Wraps the provider in a new factory without resolving anything.
  public static SubmitOtpUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SubmitOtpUseCase_Factory(authRepositoryProvider);
  }

  public static SubmitOtpUseCase newInstance(AuthRepository authRepository) {
    return new SubmitOtpUseCase(authRepository);
  }
}
