package com.umeng.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push SDK's registration, whose SDK and server are not served here: it makes
 * this device's token once, keeps it in the app's SharedPreferences and answers the same token to
 * every registration afterwards.
 */
public class PushRegistry {

    public interface Callback {
        void onRegistered(String deviceToken);
    }

    public static void register(Context context, Callback callback) {
        SharedPreferences prefs = context.getSharedPreferences("push_registry", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onRegistered(token);
    }
}
