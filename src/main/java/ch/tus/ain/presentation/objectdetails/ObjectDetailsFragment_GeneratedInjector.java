/*
 * Declares the hook through which dependencies are injected into an ObjectDetailsFragment
 * instance.
 */
package ch.tus.ain.presentation.objectdetails;

public interface ObjectDetailsFragment_GeneratedInjector {
  void injectObjectDetailsFragment(ObjectDetailsFragment objectDetailsFragment);
}
