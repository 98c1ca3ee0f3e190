/*
 * Declares the method Hilt uses to inject a RegisterFragment's dependencies.
 */
package ch.tus.ain.presentation.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
