/*
 * Supplies the ChannelCheckerViewModel key string to Dagger. create() returns one shared instance
 * that InstanceHolder builds on first access, and both get() and provide() delegate to
 * KeyModule.provide(), with checkNotNullFromProvides failing on a null result.
 */
package ch.tus.ain.presentation.channelchecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChannelCheckerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
