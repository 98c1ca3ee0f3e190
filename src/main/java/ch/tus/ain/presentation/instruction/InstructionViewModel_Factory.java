/*
 * Creates InstructionViewModel objects from a single StopAlarmUseCase provider. get() resolves the
 * provider on each call and hands the result to newInstance, while create() and newInstance let
 * callers build a factory or a view model without calling the constructor directly.
 */
package ch.tus.ain.presentation.instruction;

import ch.tus.ain.domain.usecase.StopAlarmUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionViewModel_Factory implements Factory<InstructionViewModel> {
  private final Provider<StopAlarmUseCase> stopAlarmUseCaseProvider;

  public InstructionViewModel_Factory(Provider<StopAlarmUseCase> stopAlarmUseCaseProvider) {
    this.stopAlarmUseCaseProvider = stopAlarmUseCaseProvider;
  }

  @Override
  public InstructionViewModel get() {
    return newInstance(stopAlarmUseCaseProvider.get());
  }

  public static InstructionViewModel_Factory create(
      Provider<StopAlarmUseCase> stopAlarmUseCaseProvider) {
    return new InstructionViewModel_Factory(stopAlarmUseCaseProvider);
  }

  public static InstructionViewModel newInstance(StopAlarmUseCase stopAlarmUseCase) {
    return new InstructionViewModel(stopAlarmUseCase);
  }
}
