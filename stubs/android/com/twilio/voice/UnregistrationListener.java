/*
 * Stand-in for Twilio Voice's UnregistrationListener (com.twilio:voice-android), answered by the
 * stand-in Voice.unregister. Only the members the app calls.
 */
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
