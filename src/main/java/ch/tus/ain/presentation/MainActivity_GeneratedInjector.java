/*
 * Declares one method through which a MainActivity receives its injected dependencies.
 */
package ch.tus.ain.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
