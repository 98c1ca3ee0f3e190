/*
 * Exposes the NoticesViewModel key string as a Dagger Factory by delegating to KeyModule.provide.
 * checkNotNullFromProvides throws if that returns null. Every create call returns the same
 * stateless instance.
 */
package ch.tus.ain.presentation.notice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoticesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NoticesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final NoticesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
