/*
 * Registers ConfirmEmailViewModel with Hilt's view model lookup. BindsModule binds the instance
 * into a ViewModel map under its fully qualified class name, and KeyModule contributes that same
 * name to a string set.
 */
package ch.tus.ain.presentation.confirmemail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmEmailViewModel_HiltModules {
  private ConfirmEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel")
    public abstract ViewModel binds(ConfirmEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel";
    }
  }
}
