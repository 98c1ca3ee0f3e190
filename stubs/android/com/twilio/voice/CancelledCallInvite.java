/*
 * Stand-in for Twilio Voice's CancelledCallInvite (com.twilio:voice-android): what the stand-in
 * Voice.handleMessage reads from a "twilio.voice.cancel" push. It keeps the push data and travels
 * in intents as a Parcelable, like the real one. Only the members the app calls.
 */
package com.twilio.voice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CancelledCallInvite implements Parcelable {
    private final Map<String, String> data;

    CancelledCallInvite(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getCustomParameters() {
        return Voice.customParameters(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(data);
    }

    public static final Creator<CancelledCallInvite> CREATOR = new Creator<CancelledCallInvite>() {
        @Override
        public CancelledCallInvite createFromParcel(Parcel source) {
            Map<String, String> data = new HashMap<>();
            source.readMap(data, String.class.getClassLoader());
            return new CancelledCallInvite(data);
        }

        @Override
        public CancelledCallInvite[] newArray(int size) {
            return new CancelledCallInvite[size];
        }
    };
}
