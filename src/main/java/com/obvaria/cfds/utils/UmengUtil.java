package com.obvaria.cfds.utils;

import android.content.Context;

import com.umeng.push.PushRegistry;

public class UmengUtil {

    /**
     * The device token that the push service gave this app; null until it has answered.
     */
    public static String sUMENG_DEVICE_TOKEN;

    public static void register(Context context) {
        PushRegistry.register(context, deviceToken -> sUMENG_DEVICE_TOKEN = deviceToken);
    }
}
