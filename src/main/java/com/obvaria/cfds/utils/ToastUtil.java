package com.obvaria.cfds.utils;

import android.widget.Toast;

import com.obvaria.cfds.App;

public class ToastUtil {

    public static void showShortToastMsg(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
