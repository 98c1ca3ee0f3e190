/*
 * Registers ObjectDetailsViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model as a ViewModel under its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings. Both literals must match exactly for the key to find its binding.
 */
package ch.tus.ain.presentation.objectdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ObjectDetailsViewModel_HiltModules {
  private ObjectDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel")
    public abstract ViewModel binds(ObjectDetailsViewModel vm);
  }

  /**
   * Because it contributes through a static provides method, this module needs no instance, hence
   * the private constructor.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel";
    }
  }
}
