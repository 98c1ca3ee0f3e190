/*
 * Declares the entry point that injects an IncomingCallActivity's fields.
 */
package ch.tus.ain.presentation.conferencecall.incomingcall;

public interface IncomingCallActivity_GeneratedInjector {
  void injectIncomingCallActivity(IncomingCallActivity incomingCallActivity);
}
