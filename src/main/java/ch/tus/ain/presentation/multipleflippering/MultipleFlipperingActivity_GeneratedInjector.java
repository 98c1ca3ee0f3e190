/*
 * Declares the hook through which dependencies are injected into a MultipleFlipperingActivity
 * instance.
 */
package ch.tus.ain.presentation.multipleflippering;

public interface MultipleFlipperingActivity_GeneratedInjector {
  void injectMultipleFlipperingActivity(MultipleFlipperingActivity multipleFlipperingActivity);
}
