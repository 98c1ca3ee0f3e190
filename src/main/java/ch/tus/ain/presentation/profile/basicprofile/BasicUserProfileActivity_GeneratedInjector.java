/*
 * Declares one method through which an implementing component injects a BasicUserProfileActivity.
 */
package ch.tus.ain.presentation.profile.basicprofile;

public interface BasicUserProfileActivity_GeneratedInjector {
  void injectBasicUserProfileActivity(BasicUserProfileActivity basicUserProfileActivity);
}
