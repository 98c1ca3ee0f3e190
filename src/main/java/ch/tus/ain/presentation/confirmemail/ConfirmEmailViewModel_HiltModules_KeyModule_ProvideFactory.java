/*
 * Supplies the ConfirmEmailViewModel key string from KeyModule as a Dagger Factory, shared through
 * one lazily created instance.
 */
package ch.tus.ain.presentation.confirmemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule fails here instead of reaching the string set.
    return Preconditions.checkNotNullFromProvides(ConfirmEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A holder class, so INSTANCE is built only when create first loads it.
   */
  private static final class InstanceHolder {
    private static final ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
