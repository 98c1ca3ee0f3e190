/*
 * Declares the hook the injection component uses to fill a CodeFragment's dependencies.
 */
package ch.tus.ain.presentation.code;

public interface CodeFragment_GeneratedInjector {
  void injectCodeFragment(CodeFragment codeFragment);
}
