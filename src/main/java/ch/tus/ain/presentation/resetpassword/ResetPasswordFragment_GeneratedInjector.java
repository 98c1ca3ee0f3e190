/*
 * Declares the method Hilt uses to inject a ResetPasswordFragment's dependencies.
 */
package ch.tus.ain.presentation.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
