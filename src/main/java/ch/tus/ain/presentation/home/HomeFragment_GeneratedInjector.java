/*
 * Declares the one method through which a HomeFragment receives its injected dependencies.
 */
package ch.tus.ain.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
