/*
 * Supplies the InstructionViewModel key string as a Factory. Both get() and the static provide()
 * return KeyModule.provide(), passed through a check that fails with a NullPointerException if it
 * is null.
 */
package ch.tus.ain.presentation.instruction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstructionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InstructionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is initialised only on the first create() call, so one instance is built
   * lazily and shared by every caller; the factory has no state.
   */
  private static final class InstanceHolder {
    private static final InstructionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstructionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
