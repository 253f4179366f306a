/*
 * Builds notification tap intents and posts notifications on one "message" channel.
 * getMessageNotificationIntent picks the target screen, and createNotification wraps it in a
 * PendingIntent under a fresh id. The id counter is static and shared, and createNotification is
 * synchronized so two callers never read the same value.
 */
package com.obvaria.cfds.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvaria.cfds.launchercontroll.LauncherControlActivity;
import com.obvaria.cfds.web.WebActivity;

public class IntentUtil {

    static final String MESSAGE_CHANNEL_ID = "message";

    /**
     * Seeded from the clock truncated to int, so it may start negative; incrementing past
     * Integer.MAX_VALUE wraps around.
     */
    private static int sNextNotificationId = (int) System.currentTimeMillis();

    /**
     * The web screen on the URL, or the launch screen when there is no URL.
     */
    public static Intent getMessageNotificationIntent(Context context, String url) {
        // Null and empty URL both mean the launch screen.
        Intent intent = url == null || url.length() == 0
                ? new Intent(context, LauncherControlActivity.class)
                : WebActivity.newIntent(context, url);
        // NEW_TASK is added because the intent is started from a notification, outside any
        // activity task.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Posts each message as its own notification, which opens the intent when tapped.
     */
    public static synchronized void createNotification(Context context, Intent intent, int icon, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating the same id again just updates it, so
            // calling this per notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(MESSAGE_CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, MESSAGE_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // One id serves both as notification id and PendingIntent request code, so each
        // notification stays separate and keeps its own intent instead of a matching PendingIntent
        // being reused.
        int id = sNextNotificationId++;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
