/*
 * Declares one method through which an AGBFragment receives its injected dependencies.
 */
package ch.tus.ain.presentation.agb;

public interface AGBFragment_GeneratedInjector {
  void injectAGBFragment(AGBFragment aGBFragment);
}
