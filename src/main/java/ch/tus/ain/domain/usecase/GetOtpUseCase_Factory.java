/*
 * Supplies GetOtpUseCase objects by reading an AuthRepository from the stored provider on every
 * get() and passing it to the use case constructor through newInstance.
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
public final class GetOtpUseCase_Factory implements Factory<GetOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public GetOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetOtpUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  // Static entry point that wraps the given provider, making a new factory on each call rather
  // than caching one.
  public static GetOtpUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new GetOtpUseCase_Factory(authRepositoryProvider);
  }

  // Lets callers that already hold an AuthRepository build the use case directly, skipping the
  // provider.
  public static GetOtpUseCase newInstance(AuthRepository authRepository) {
    return new GetOtpUseCase(authRepository);
  }
}
