/*
 * Reads the go-native flag from the app's private preferences file; it is false until something
 * writes it.
 */
package com.obvaria.cfds.utils;

import android.content.Context;

public class PrefsUtil {

    static final String PREFS_NAME = "app_prefs";
    static final String KEY_GO_NATIVE = "go_native";

    public static boolean isGoNative(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GO_NATIVE, false);
    }
}
