/*
 * Registers ResetPasswordViewModel with Hilt in two halves. KeyModule contributes the class name
 * to a set of strings, and BindsModule binds the view model into a ViewModel map under that same
 * string.
 */
package ch.tus.ain.presentation.resetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the literal in KeyModule.provide() must stay identical so both registrations
     * refer to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }
}
