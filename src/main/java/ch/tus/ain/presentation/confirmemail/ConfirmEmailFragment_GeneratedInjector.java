/*
 * Declares the entry point that injects a ConfirmEmailFragment's fields.
 */
package ch.tus.ain.presentation.confirmemail;

public interface ConfirmEmailFragment_GeneratedInjector {
  void injectConfirmEmailFragment(ConfirmEmailFragment confirmEmailFragment);
}
