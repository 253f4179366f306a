package com.obvaria.cfds.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obvaria.cfds.App;

public class ToastUtil {

    /**
     * Shows the toast on the main thread, as the JavaScript bridge calls in from its own thread.
     */
    public static void showShortToastMsg(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show());
    }
}
