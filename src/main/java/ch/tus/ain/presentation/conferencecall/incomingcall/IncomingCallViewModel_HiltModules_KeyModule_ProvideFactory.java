/*
 * Exposes the key from IncomingCallViewModel_HiltModules.KeyModule to Dagger. get() and the static
 * provide() both return the same checked, non-null string, and create() always returns the single
 * holder instance.
 */
package ch.tus.ain.presentation.conferencecall.incomingcall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the key under which IncomingCallViewModel is registered. The factory holds no state, so one
 * shared instance serves every call.
 */
public final class IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This delegates to the static provide(), so callers with or without a factory instance get
    // the same value.
    return provide();
  }

  public static IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from KeyModule.provide() fails here rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(IncomingCallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call only, which makes the shared instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    /**
     * The instance is built when InstanceHolder is initialized, which the JVM does only once.
     */
    private static final IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
