/*
 * Exposes KeyModule's key string as a Dagger factory and shares one factory instance across
 * callers.
 */
package ch.tus.ain.presentation.protocol.newprotocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Raises NullPointerException if KeyModule.provide() returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewProtocolViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class; JVM class initialization
   * keeps that once-only across threads.
   */
  private static final class InstanceHolder {
    private static final NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
