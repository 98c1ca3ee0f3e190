/*
 * Registers ObjectListViewModel in two Dagger multibindings under the same fully qualified class
 * name. BindsModule puts it into a map of ViewModel, and KeyModule adds the name to a set of
 * strings.
 */
package ch.tus.ain.presentation.objectlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ObjectListViewModel_HiltModules {
  private ObjectListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.objectlist.ObjectListViewModel")
    public abstract ViewModel binds(ObjectListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.objectlist.ObjectListViewModel";
    }
  }
}
