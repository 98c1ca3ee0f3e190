/*
 * Registers ProtocolViewModel under its fully qualified class name in two Dagger multibindings.
 * BindsModule puts it into a map of ViewModel, and KeyModule adds the name to a set of strings.
 */
package ch.tus.ain.presentation.protocol;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProtocolViewModel_HiltModules {
  private ProtocolViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.protocol.ProtocolViewModel")
    public abstract ViewModel binds(ProtocolViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.protocol.ProtocolViewModel";
    }
  }
}
