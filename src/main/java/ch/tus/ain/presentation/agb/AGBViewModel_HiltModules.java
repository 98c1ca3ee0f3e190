/*
 * Registers AGBViewModel through Dagger multibindings: BindsModule adds it to a map of ViewModel
 * keyed by its class name, and KeyModule adds the same name to a string set.
 */
package ch.tus.ain.presentation.agb;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AGBViewModel_HiltModules {
  private AGBViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.agb.AGBViewModel")
    public abstract ViewModel binds(AGBViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.agb.AGBViewModel";
    }
  }
}
