/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging).
 * Delivery comes from Google Play services, which can't be had here; a host delivers the way Play
 * services does, by starting the service with an intent:
 *  - action "com.google.firebase.MESSAGING_EVENT", extras = the data payload (string values)
 *    -> onMessageReceived(new RemoteMessage(extras));
 *  - action "com.google.firebase.messaging.NEW_TOKEN", extra "token" -> onNewToken(token).
 * As in the real service, each intent is handled in order on the service's own background thread,
 * and the service stops itself when it has handled the last one. Only the members the app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            try {
                // Every messaging event reaches onMessageReceived here; the real service routes by
                // message type, sending deleted messages to onDeletedMessages, and drops repeated
                // message ids.
                if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
                } else if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                }
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
