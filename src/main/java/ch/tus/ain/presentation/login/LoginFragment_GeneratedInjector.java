/*
 * Declares the one method through which a LoginFragment receives its injected dependencies.
 */
package ch.tus.ain.presentation.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
