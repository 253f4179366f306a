/*
 * Runs the app's launch flow end to end under Robolectric and prints each stage rather than
 * asserting. The computation scheduler is replaced with a TestScheduler, so the launcher's delay
 * passes only when the test advances it. It starts the launcher from the real launch intent,
 * prints the launch screen's look, advances two seconds, then builds WebActivity from the intent
 * that was sent and prints the URL it loaded.
 */
package com.obvaria.cfds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvaria.cfds.launchercontroll.LauncherControlActivity;
import com.obvaria.cfds.web.WebActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints what came of it; run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        TestScheduler scheduler = new TestScheduler();
        // Installed before the launcher is built, so any delay the launcher schedules on the
        // computation scheduler runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LauncherControlActivity launcher = Robolectric.buildActivity(LauncherControlActivity.class, launch).setup().get();
        // The first child of the content frame is the launch layout; its first child is taken as
        // the logo.
        ViewGroup screen = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // The cast assumes the layout's background is a plain colour; any other drawable throws
        // ClassCastException here.
        System.out.printf("launch screen: background #%08X, logo %d x %d px%n",
                ((ColorDrawable) screen.getBackground()).getColor(),
                screen.getChildAt(0).getLayoutParams().width, screen.getChildAt(0).getLayoutParams().height);

        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        // The navigation is posted to the main thread, so the looper must be idled before a
        // started activity shows up.
        shadowOf(Looper.getMainLooper()).idle();
        // Reset here so the WebActivity below and later tests get the real schedulers.
        RxJavaPlugins.reset();
        // Null if the launcher opened nothing.
        Intent sent = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launch screen finished: " + launcher.isFinishing());
        System.out.println("intent sent: " + sent.getComponent().getClassName() + " " + sent.getStringExtra("url"));

        // Reuses the captured intent, so the web screen gets exactly the URL the launcher chose.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, sent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("web screen loaded: " + shadowOf(webView).getLastLoadedUrl());
    }
}
