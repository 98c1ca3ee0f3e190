/*
 * Registers UnOpenedNoticeViewModel with Hilt's view model lookup through two Dagger modules. Both
 * modules use the same string key, which is the fully qualified class name.
 */
package ch.tus.ain.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnOpenedNoticeViewModel_HiltModules {
  private UnOpenedNoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel keyed by that name.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel")
    public abstract ViewModel binds(UnOpenedNoticeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of keys. It must match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel";
    }
  }
}
