/*
 * Registers NoticesViewModel with Hilt through two Dagger modules. BindsModule maps the view model
 * as a ViewModel under its fully qualified class name, and KeyModule contributes that same string
 * to a set. Both literals must stay identical for the key to match its binding.
 */
package ch.tus.ain.presentation.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoticesViewModel_HiltModules {
  private NoticesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.notice.NoticesViewModel")
    public abstract ViewModel binds(NoticesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.notice.NoticesViewModel";
    }
  }
}
