/*
 * Stand-in for Twilio Voice's Voice class (com.twilio:voice-android). The real SDK's engine is
 * native Android code and its service can't be reached here, so this plain Java class does the
 * SDK's local part from its input, with no network: register/unregister check their tokens and
 * answer their listener; handleMessage reads a Twilio push data map ("twi_message_type"
 * "twilio.voice.call" or "twilio.voice.cancel", "twi_call_sid", "twi_from", "twi_to",
 * "twi_params" = URL-encoded custom parameters, ...) into a CallInvite or CancelledCallInvite.
 * Listeners are called on the caller's looper, or the main looper when the caller has none.
 * Only the members the app calls.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class Voice {
    public enum RegistrationChannel { FCM }

    static final String KEY_MESSAGE_TYPE = "twi_message_type";
    static final String KEY_CALL_SID = "twi_call_sid";
    static final String KEY_PARAMS = "twi_params";
    static final String TYPE_CALL = "twilio.voice.call";
    static final String TYPE_CANCEL = "twilio.voice.cancel";

    private Voice() {}

    /**
     * The channel goes unused and nothing reaches Twilio here, so any non-empty access token
     * registers; in the real SDK, Twilio's server checks the token.
     */
    public static void register(String accessToken, RegistrationChannel channel,
                                String registrationToken, RegistrationListener listener) {
        RegistrationException error = checkTokens(accessToken, registrationToken);
        callbackHandler().post(() -> {
            if (error == null) listener.onRegistered(accessToken, registrationToken);
            else listener.onError(error, accessToken, registrationToken);
        });
    }

    public static void unregister(String accessToken, RegistrationChannel channel,
                                  String registrationToken, UnregistrationListener listener) {
        RegistrationException error = checkTokens(accessToken, registrationToken);
        callbackHandler().post(() -> {
            if (error == null) listener.onUnregistered(accessToken, registrationToken);
            else listener.onError(error, accessToken, registrationToken);
        });
    }

    /** Returns false, and calls nothing, when the data is no Twilio Voice message. */
    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get(KEY_MESSAGE_TYPE);
        String callSid = data.get(KEY_CALL_SID);
        if (callSid == null || callSid.isEmpty()) return false;
        Map<String, String> copy = new HashMap<>(data);
        if (TYPE_CALL.equals(type)) {
            CallInvite callInvite = new CallInvite(copy);
            callbackHandler().post(() -> listener.onCallInvite(callInvite));
            return true;
        }
        if (TYPE_CANCEL.equals(type)) {
            CancelledCallInvite cancelledCallInvite = new CancelledCallInvite(copy);
            callbackHandler().post(() -> listener.onCancelledCallInvite(cancelledCallInvite, null));
            return true;
        }
        return false;
    }

    private static RegistrationException checkTokens(String accessToken, String registrationToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            return new RegistrationException(20101, "Invalid Access Token");
        }
        if (registrationToken == null || registrationToken.isEmpty()) {
            return new RegistrationException(31301, "Registration failed: no registration token");
        }
        return null;
    }

    static Handler callbackHandler() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The "twi_params" value, e.g. "signalId=12&alarm=Fire%20alarm", as a map. */
    static Map<String, String> customParameters(Map<String, String> data) {
        Map<String, String> parameters = new HashMap<>();
        String encoded = data.get(KEY_PARAMS);
        if (encoded == null || encoded.isEmpty()) return parameters;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) continue;
            parameters.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
        }
        return parameters;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
