/*
 * Registers NewProtocolViewModel with Hilt. KeyModule adds its fully qualified class name to a
 * string set, and BindsModule maps that same string to the view model as a ViewModel.
 */
package ch.tus.ain.presentation.protocol.newprotocol;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewProtocolViewModel_HiltModules {
  private NewProtocolViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide(), or the two registrations
     * name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel")
    public abstract ViewModel binds(NewProtocolViewModel vm);
  }
}
