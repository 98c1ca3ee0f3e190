/*
 * Exposes KeyModule.provide as a Factory of String, where get() and the static provide() both
 * return the ObjectListViewModel key. create() always returns one shared instance.
 */
package ch.tus.ain.presentation.objectlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObjectListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on the first call, following Java's class initialisation
    // rules, and reuses it afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(ObjectListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ObjectListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObjectListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
