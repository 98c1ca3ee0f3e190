/*
 * Exposes the KeyModule string to Dagger as a Factory<String>. create always returns the one
 * instance held in the nested holder class.
 */
package ch.tus.ain.data.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because a @Provides result must not be null.
    // Otherwise it passes the string through unchanged.
    return Preconditions.checkNotNullFromProvides(UnOpenedNoticeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
