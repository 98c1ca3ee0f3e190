/*
 * Registers ConferenceCallViewModel with the dependency graph. BindsModule places it in a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a set of strings.
 */
package ch.tus.ain.presentation.conferencecall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConferenceCallViewModel_HiltModules {
  private ConferenceCallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel")
    public abstract ViewModel binds(ConferenceCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds above.
      return "ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel";
    }
  }
}
