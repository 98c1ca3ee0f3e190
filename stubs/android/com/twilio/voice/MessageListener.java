/*
 * Stand-in for Twilio Voice's MessageListener (com.twilio:voice-android): called by the stand-in
 * Voice.handleMessage with the invite read from a push. Only the members the app calls.
 */
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
