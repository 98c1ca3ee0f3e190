/*
 * Declares the single method SingletonC exposes for filling an AndroidApplication's injected
 * members.
 */
package ch.tus.ain.application;

public interface AndroidApplication_GeneratedInjector {
  void injectAndroidApplication(AndroidApplication AndroidApplication);
}
