/*
 * Declares the Hilt hook through which a SplashScreenActivity receives its injected members.
 */
package ch.tus.ain.presentation.splash;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
