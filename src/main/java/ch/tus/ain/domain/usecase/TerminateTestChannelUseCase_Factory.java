/*
 * Creates TerminateTestChannelUseCase objects around a UsersRepository, which get() obtains from a
 * provider on every call and passes to the constructor through newInstance.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.UsersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TerminateTestChannelUseCase_Factory implements Factory<TerminateTestChannelUseCase> {
  // Final and set once, and the factory carries no other state.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TerminateTestChannelUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public TerminateTestChannelUseCase get() {
    // Each call yields a distinct use case, while whether repositories repeat is decided by the
    // provider's own scoping.
    return newInstance(usersRepositoryProvider.get());
  }

  // Builds a new factory on each call rather than reusing one.
  public static TerminateTestChannelUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TerminateTestChannelUseCase_Factory(usersRepositoryProvider);
  }

  public static TerminateTestChannelUseCase newInstance(UsersRepository usersRepository) {
    return new TerminateTestChannelUseCase(usersRepository);
  }
}
