/*
 * Stand-in for Firebase Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
 * The real token comes from Google Play services and Google's servers, which can't be had here:
 * this one makes a token of the real shape ("<installation id>:APA91b<random>") once per install,
 * keeps it in the app's SharedPreferences and completes getToken()'s Task with it.
 * Like the real one (which its FirebaseInitProvider sets up), it finds the app's context itself.
 * Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /**
     * No FirebaseApp is needed here; the real getInstance throws IllegalStateException when the
     * default FirebaseApp was never initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(currentApplication());
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = randomText(16).substring(0, 22) + ":APA91b" + randomText(100).substring(0, 134);
            preferences.edit().putString("token", token).apply();
        }
        // The Task is already successful here; the real one completes later and fails when no
        // token can be fetched, for instance offline.
        return Tasks.forResult(token);
    }

    private static String randomText(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FirebaseMessaging: no application", e);
        }
    }
}
