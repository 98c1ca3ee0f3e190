/*
 * Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase:firebase-messaging): a
 * message built, as the real one is, from the extras of the push intent; getData() gives its
 * data payload (the extras without the "google."/"gcm." keys, "from", "message_type" and
 * "collapse_key"). Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        // A fresh map is built on each call here; the real getData builds it once and returns that
        // same map.
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
