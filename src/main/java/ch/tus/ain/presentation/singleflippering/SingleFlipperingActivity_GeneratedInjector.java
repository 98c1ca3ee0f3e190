/*
 * Declares the Hilt hook through which a SingleFlipperingActivity receives its injected members.
 */
package ch.tus.ain.presentation.singleflippering;

public interface SingleFlipperingActivity_GeneratedInjector {
  void injectSingleFlipperingActivity(SingleFlipperingActivity singleFlipperingActivity);
}
