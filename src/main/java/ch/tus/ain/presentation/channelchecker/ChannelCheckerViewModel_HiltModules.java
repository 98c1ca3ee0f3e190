/*
 * Registers ChannelCheckerViewModel through Dagger multibindings: BindsModule binds it into a map
 * of ViewModel under its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package ch.tus.ain.presentation.channelchecker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelCheckerViewModel_HiltModules {
  private ChannelCheckerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide() returns must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel")
    public abstract ViewModel binds(ChannelCheckerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel";
    }
  }
}
