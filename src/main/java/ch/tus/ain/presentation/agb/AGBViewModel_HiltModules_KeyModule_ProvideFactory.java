/*
 * Supplies the AGBViewModel key string to Dagger: create() returns one shared instance built on
 * first access to InstanceHolder, and get() and provide() delegate to KeyModule.provide(), with
 * checkNotNullFromProvides failing on null.
 */
package ch.tus.ain.presentation.agb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AGBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AGBViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGBViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
