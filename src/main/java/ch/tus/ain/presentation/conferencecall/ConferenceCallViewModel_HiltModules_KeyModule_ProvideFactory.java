/*
 * Exposes the ConferenceCallViewModel key string as a Factory; create() hands back one shared
 * instance rather than a new object.
 */
package ch.tus.ain.presentation.conferencecall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides guards against a null from the provides method, which here returns
    // a constant literal.
    return Preconditions.checkNotNullFromProvides(ConferenceCallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
