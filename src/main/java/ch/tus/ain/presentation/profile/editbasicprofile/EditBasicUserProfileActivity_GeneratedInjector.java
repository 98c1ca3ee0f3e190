/*
 * Declares one method through which an implementing component injects an
 * EditBasicUserProfileActivity instance.
 */
package ch.tus.ain.presentation.profile.editbasicprofile;

public interface EditBasicUserProfileActivity_GeneratedInjector {
  void injectEditBasicUserProfileActivity(
      EditBasicUserProfileActivity editBasicUserProfileActivity);
}
