/*
 * Stand-in for Twilio Voice's Call (com.twilio:voice-android). There is no media or signalling
 * here: an accepted invite's call reports connected to its listener, and disconnect reports
 * disconnected, once, on the looper of the thread that accepted it (or the main looper).
 * Only the members the app calls.
 */
package com.twilio.voice;

import android.os.Handler;

public class Call {
    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }

    private final Listener listener;
    private final Handler handler = Voice.callbackHandler();
    private boolean disconnected;

    Call(Listener listener) {
        this.listener = listener;
    }

    void connect() {
        handler.post(() -> {
            if (!disconnected) listener.onConnected(this);
        });
    }

    /** DTMF digits would go out on the media stream, which the stand-in has not. */
    public void sendDigits(String digits) {
    }

    public void disconnect() {
        if (disconnected) return;
        disconnected = true;
        handler.post(() -> listener.onDisconnected(this, null));
    }
}
