/*
 * Supplies the view-model key string from KeyModule to Dagger as a Factory<String>. Both get() and
 * the static provide() return KeyModule.provide() after a non-null check that throws if the module
 * returns null.
 */
package ch.tus.ain.presentation.singleflippering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SingleFlipperingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder for the one shared instance; the factory has no state, so every create() call can
   * return it.
   */
  private static final class InstanceHolder {
    private static final SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
