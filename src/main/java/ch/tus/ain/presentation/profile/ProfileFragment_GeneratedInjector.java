/*
 * Declares one method through which an implementing component injects a ProfileFragment.
 */
package ch.tus.ain.presentation.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
