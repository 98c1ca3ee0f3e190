/*
 * Declares the Hilt hook through which an FCMService receives its injected members.
 */
package ch.tus.ain.services.fcm;

public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService fCMService);
}
