/*
 * Exposes KeyModule.provide as a Factory of String, where both get() and the static provide()
 * return the EditBasicUserProfileViewModel key. create() returns one shared instance.
 */
package ch.tus.ain.presentation.profile.editbasicprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on first use and reuses it on every later call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(EditBasicUserProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
