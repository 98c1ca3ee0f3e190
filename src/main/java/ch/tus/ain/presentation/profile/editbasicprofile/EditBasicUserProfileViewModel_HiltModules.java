/*
 * Registers EditBasicUserProfileViewModel in two Dagger multibindings keyed by its fully qualified
 * class name. BindsModule adds the view model to a map of ViewModel, and KeyModule adds the name
 * to a set of strings.
 */
package ch.tus.ain.presentation.profile.editbasicprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditBasicUserProfileViewModel_HiltModules {
  private EditBasicUserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel")
    public abstract ViewModel binds(EditBasicUserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel";
    }
  }
}
