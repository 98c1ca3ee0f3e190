/*
 * Exposes the ObjectDetailsViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. checkNotNullFromProvides throws if that returns null. A single stateless
 * instance is shared by every create call.
 */
package ch.tus.ain.presentation.objectdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObjectDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creating INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
