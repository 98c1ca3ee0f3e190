/*
 * Registers CodeViewModel with the dependency graph in two ways. BindsModule puts it into a map of
 * ViewModel bindings under its fully qualified class name, and KeyModule adds that name to a set
 * of strings.
 */
package ch.tus.ain.presentation.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CodeViewModel_HiltModules {
  private CodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.code.CodeViewModel")
    public abstract ViewModel binds(CodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds, so the set entry and the map entry name the same view
      // model.
      return "ch.tus.ain.presentation.code.CodeViewModel";
    }
  }
}
