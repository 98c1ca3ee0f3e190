/*
 * Supplies NotMeResetPasswordUseCase objects wired to an AuthRepository, which get() fetches from
 * the stored provider each time before calling newInstance.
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
public final class NotMeResetPasswordUseCase_Factory implements Factory<NotMeResetPasswordUseCase> {
  // The only dependency, final and set once, so it cannot be swapped after construction.
  private final Provider<AuthRepository> authRepositoryProvider;

  public NotMeResetPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public NotMeResetPasswordUseCase get() {
    // Builds a distinct use case on every call rather than returning a cached one.
    return newInstance(authRepositoryProvider.get());
  }

  public static NotMeResetPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new NotMeResetPasswordUseCase_Factory(authRepositoryProvider);
  }

  // Bypasses the provider for callers that already have an AuthRepository.
  public static NotMeResetPasswordUseCase newInstance(AuthRepository authRepository) {
    return new NotMeResetPasswordUseCase(authRepository);
  }
}
