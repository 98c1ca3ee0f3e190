/*
 * Stand-in for Twilio Voice's CallException (com.twilio:voice-android). The stand-in Call never
 * fails, so it only names the type the listeners take.
 */
package com.twilio.voice;

public class CallException extends Exception {
}
