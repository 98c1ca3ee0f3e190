/*
 * Declares one method through which a ChangePasswordFragment receives its injected dependencies.
 */
package ch.tus.ain.presentation.changepassword;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
