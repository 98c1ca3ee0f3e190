/*
 * Builds StopAlarmUseCase objects around an InstructionRepository, which each get() obtains from
 * the stored provider before newInstance calls the constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.InstructionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StopAlarmUseCase_Factory implements Factory<StopAlarmUseCase> {
  // Sole dependency, final and assigned once in the constructor.
  private final Provider<InstructionRepository> instructionRepositoryProvider;

  public StopAlarmUseCase_Factory(Provider<InstructionRepository> instructionRepositoryProvider) {
    this.instructionRepositoryProvider = instructionRepositoryProvider;
  }

  @Override
  public StopAlarmUseCase get() {
    // Returns a fresh use case every time, leaving any sharing of the repository itself to the
    // provider.
    return newInstance(instructionRepositoryProvider.get());
  }

  public static StopAlarmUseCase_Factory create(
      Provider<InstructionRepository> instructionRepositoryProvider) {
    return new StopAlarmUseCase_Factory(instructionRepositoryProvider);
  }

  // Direct construction path, used by get() and available to callers with a repository in hand.
  public static StopAlarmUseCase newInstance(InstructionRepository instructionRepository) {
    return new StopAlarmUseCase(instructionRepository);
  }
}
