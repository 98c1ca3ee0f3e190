/*
 * Registers RegisterViewModel with Hilt through two entries. KeyModule puts the class name into a
 * string set, and BindsModule adds a ViewModel map entry under that same string.
 */
package ch.tus.ain.presentation.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.register.RegisterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string from KeyModule.provide() exactly, or the set and the map
     * name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }
}
