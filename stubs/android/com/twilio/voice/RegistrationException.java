/*
 * Stand-in for Twilio Voice's RegistrationException (com.twilio:voice-android): the error the
 * stand-in Voice.register/unregister report for a missing token, with Twilio's error code.
 */
package com.twilio.voice;

public class RegistrationException extends Exception {
    RegistrationException(int errorCode, String message) {
        // The code goes into the message here, as in "20101: Invalid Access Token"; the real
        // exception keeps it apart in getErrorCode.
        super(errorCode + ": " + message);
    }
}
