/*
 * Exposes KeyModule.provide as a Factory of String, where get() and the static provide() both
 * return the ProtocolViewModel key. create() always returns one shared instance.
 */
package ch.tus.ain.presentation.protocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProtocolViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProtocolViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created once, when the holder class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(ProtocolViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProtocolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProtocolViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
