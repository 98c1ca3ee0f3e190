/*
 * Declares the hook the injection component uses to fill an IncomingCallBroadcastReceiver's
 * fields.
 */
package ch.tus.ain.presentation.conferencecall;

public interface IncomingCallBroadcastReceiver_GeneratedInjector {
  void injectIncomingCallBroadcastReceiver(
      IncomingCallBroadcastReceiver incomingCallBroadcastReceiver);
}
