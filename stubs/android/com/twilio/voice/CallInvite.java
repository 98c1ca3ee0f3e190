/*
 * Stand-in for Twilio Voice's CallInvite (com.twilio:voice-android): the invite the stand-in
 * Voice.handleMessage reads from a "twilio.voice.call" push. It keeps the push data (and travels
 * in intents as a Parcelable, like the real one); accept returns a Call that reports connected to
 * its listener, with no network or media. Only the members the app calls.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CallInvite implements Parcelable {
    private final Map<String, String> data;

    CallInvite(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getCustomParameters() {
        return Voice.customParameters(data);
    }

    public Call accept(Context context, Call.Listener listener) {
        // The context is never used here, as no audio is set up; the real accept uses it to start
        // the call's audio.
        Call call = new Call(listener);
        call.connect();
        return call;
    }

    /** Twilio's side would be told; the stand-in has no caller to tell. */
    public void reject(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(data);
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel source) {
            Map<String, String> data = new HashMap<>();
            source.readMap(data, String.class.getClassLoader());
            return new CallInvite(data);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
