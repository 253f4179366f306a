/*
 * Answers device and package facts: build brand, model and OS version, the version name, and
 * values from the application's manifest meta-data. Package lookups go through App.get(), so they
 * need App.onCreate to have run. A NameNotFoundException is rethrown as IllegalStateException
 * instead of yielding null.
 */
package com.obvaria.cfds.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.obvaria.cfds.App;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The UMENG_CHANNEL meta-data of the application.
     */
    public static String getChannelCode() {
        // Null when the meta-data has no such key.
        return getMetaData().getString("UMENG_CHANNEL");
    }

    public static boolean needDummyPage() {
        // Bundle.getBoolean answers false when the key is absent.
        return getMetaData().getBoolean("NEED_DUMMY_PAGE");
    }

    public static String getVersionName() {
        try {
            return App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a flat object with keys brand, model and osVersion; a JSONException is only logged
     * and whatever was put so far is still returned.
     */
    public static String getDeviceInfoJsonStr() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static Bundle getMetaData() {
        try {
            // GET_META_DATA is required, or metaData is not filled in.
            return App.get().getPackageManager().getApplicationInfo(App.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
