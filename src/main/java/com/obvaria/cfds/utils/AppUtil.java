/*
 * Small wrappers over platform services: the app icon from PackageManager, an ACTION_VIEW launch
 * for a URI string, and writing text to the clipboard.
 */
package com.obvaria.cfds.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppUtil {

    public static Drawable getAppLogoDrawable(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    /**
     * Opens the URI with whichever app takes ACTION_VIEW for it; a toast tells when none does.
     */
    public static void openUri(Context context, String uri) {
        try {
            // Uri.parse does no validation, so a malformed string only fails when no activity
            // resolves it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToastMsg("没有可以打开此链接的应用");
        }
    }

    public static void copy(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was primary before; the label is left null.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
