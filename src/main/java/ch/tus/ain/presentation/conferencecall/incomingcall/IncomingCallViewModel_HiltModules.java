/*
 * Registers IncomingCallViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package ch.tus.ain.presentation.conferencecall.incomingcall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncomingCallViewModel_HiltModules {
  private IncomingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule provides must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel")
    public abstract ViewModel binds(IncomingCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel";
    }
  }
}
