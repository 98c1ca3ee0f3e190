/*
 * Exposes the MultipleFlipperingViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. A null from provide is turned into an exception by checkNotNullFromProvides.
 * The factory holds no state, so one shared instance serves every caller.
 */
package ch.tus.ain.presentation.multipleflippering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultipleFlipperingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily, on the first create call, with thread safety from
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
