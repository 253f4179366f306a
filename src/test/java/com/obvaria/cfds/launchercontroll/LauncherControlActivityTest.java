/*
 * Drives LauncherControlActivity under Robolectric with the computation scheduler swapped for a
 * TestScheduler, so its two-second delay passes only on demand. Each test changes one input, such
 * as the version name, the go_native preference, the dummy-page meta-data, the launch flags or an
 * early destroy, and checks which URL WebActivity receives. packageInfo is the package manager's
 * mutable record, so edits to it are seen by the activity's own lookups. The last two tests call
 * the URL builders directly.
 */
package com.obvaria.cfds.launchercontroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.obvaria.cfds.web.WebActivity;
import com.obvaria.cfds.web.util.WebOpenMiddleWare;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherControlActivityTest {

    /**
     * Both end in "?", so startsWith also checks that the query starts right after the path.
     */
    private static final String MAIN_URL = "https://h5.sample-site.example/home_page?";
    private static final String NEWS_URL = "https://www.sample-site.example/?";

    private final TestScheduler scheduler = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());

    @Before
    public void setUp() {
        // Set before each launch so the delay scheduled during setup uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    @After
    public void tearDown() {
        // Restores the real schedulers so the swap does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    private static ActivityController<LauncherControlActivity> start(int flags) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(flags);
        return Robolectric.buildActivity(LauncherControlActivity.class, intent).setup();
    }

    /**
     * Launches the launch screen, lets two seconds pass and answers the URL it opened. The
     * navigation waits for the main thread.
     */
    private String launch(int flags) {
        LauncherControlActivity activity = start(flags).get();
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        // Before the looper is idled, a launch with flags has already finished, while a plain
        // launch has only posted its navigation.
        assertEquals(flags != 0, activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, both kinds of launch have finished.
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Any started activity must be the web screen.
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    @Test
    public void opensTheNewsPageWhenNothingAsksForTheMainOne() {
        String url = launch(0);
        assertTrue(url, url.startsWith(NEWS_URL));
        // The news URL carries from, channel and version parameters; "bili" is the test build's
        // channel.
        assertTrue(url, url.contains("from=app") && url.contains("channelId=bili") && url.contains("v="));
    }

    @Test
    public void opensTheMainPageWhenMarketCtrlListsTheVersion() {
        // The version is changed before launch; this relies on the shipped market control listing
        // "0.9.0".
        packageInfo.versionName = "0.9.0";
        assertTrue(launch(0).startsWith(MAIN_URL));
    }

    @Test
    public void opensTheMainPageWhenGoNativeIsSet() {
        // commit writes synchronously, so the flag is stored before the launcher reads it.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("go_native", true).commit();
        assertTrue(launch(0).startsWith(MAIN_URL));
    }

    @Test
    public void opensTheMainPageWithoutTheDummyPage() {
        // Edits the meta-data bundle AppInfoUtil reads, so needDummyPage answers false.
        packageInfo.applicationInfo.metaData.putBoolean("NEED_DUMMY_PAGE", false);
        assertTrue(launch(0).startsWith(MAIN_URL));
    }

    @Test
    public void broughtToFrontFinishesWithoutOpeningAnything() {
        // A launcher brought to the front of an existing task finishes and opens nothing, so
        // launch returns null.
        assertNull(launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
    }

    @Test
    public void destroyedWithinTheDelayOpensNothing() {
        // Destroyed before the delay passes, the launcher must open nothing once time is advanced.
        LauncherControlActivity activity = start(0).pause().stop().destroy().get();
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mainUrlCarriesTheAppInfoEncoded() {
        String url = LauncherControlActivity.genMainUrl();
        assertTrue(url, url.startsWith(MAIN_URL));
        for (String param : new String[]{"brand=robolectric", "channel=bili", "appVersion=1.0.0", "app=Android",
                "f=android-huaweibili", "deviceInfo=%7B%22brand%22%3A%22robolectric%22"}) {
            assertTrue(url, url.contains(param));
        }
    }

    @Test
    public void paramsJoinAUrlThatHasAQueryWithAmpersand() {
        // A space becomes "+" and "&" becomes "%26"; the pair is joined with "&" because the base
        // already has "?".
        assertEquals("https://a.example/p?x=1&q=a+b%26c",
                WebOpenMiddleWare.genUrlWithParam("https://a.example/p?x=1", Collections.singletonMap("q", "a b&c")));
        // A null map leaves the URL unchanged, with no "?" appended.
        assertEquals("https://a.example/p", WebOpenMiddleWare.genUrlWithParam("https://a.example/p", null));
    }
}
