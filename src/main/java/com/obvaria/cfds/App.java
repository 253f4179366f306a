/*
 * Keeps the running Application in a static field for App.get() and starts push registration as
 * soon as the process creates it.
 */
package com.obvaria.cfds;

import android.app.Application;

import com.obvaria.cfds.utils.UmengUtil;

public class App extends Application {

    private static App sInstance;

    public static App get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other work, so code reached from register can already call
        // App.get().
        sInstance = this;
        UmengUtil.register(this);
    }
}
