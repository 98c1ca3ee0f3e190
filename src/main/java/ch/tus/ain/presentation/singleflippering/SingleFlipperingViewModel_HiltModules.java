/*
 * Registers SingleFlipperingViewModel with Hilt's view-model lookup under its fully qualified
 * class name. BindsModule places the view model into a string-keyed ViewModel map, and KeyModule
 * adds the same string to a set of keys. The two strings must stay identical so that the key in
 * the set names the map entry.
 */
package ch.tus.ain.presentation.singleflippering;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SingleFlipperingViewModel_HiltModules {
  private SingleFlipperingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel")
    public abstract ViewModel binds(SingleFlipperingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel";
    }
  }
}
