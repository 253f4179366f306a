package com.obvaria.cfds.utils;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
