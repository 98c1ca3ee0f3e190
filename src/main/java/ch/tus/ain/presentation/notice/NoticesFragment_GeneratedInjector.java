/*
 * Declares the hook through which dependencies are injected into a NoticesFragment instance.
 */
package ch.tus.ain.presentation.notice;

public interface NoticesFragment_GeneratedInjector {
  void injectNoticesFragment(NoticesFragment noticesFragment);
}
