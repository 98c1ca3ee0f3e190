/*
 * Declares the Hilt hook through which a SignalInfoActivity receives its injected members.
 */
package ch.tus.ain.presentation.signalinfo;

public interface SignalInfoActivity_GeneratedInjector {
  void injectSignalInfoActivity(SignalInfoActivity signalInfoActivity);
}
