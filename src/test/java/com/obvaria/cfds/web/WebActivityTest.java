/*
 * Exercises WebActivity, its link handling and the JsObj bridge under Robolectric. setUp opens the
 * screen through WebOpenMiddleWare from the application context, builds the activity from that
 * intent, and takes the WebView and the bridge registered on it. Tests feed URLs to the
 * WebViewClient as if the page followed them, or call bridge methods directly. They then check
 * started intents, the clipboard, back navigation, toasts and notifications.
 */
package com.obvaria.cfds.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvaria.cfds.web.js.JsObj;
import com.obvaria.cfds.web.util.WebOpenMiddleWare;
import com.umeng.push.PushRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String URL = "https://h5.sample-site.example/home_page";

    private final Application app = RuntimeEnvironment.getApplication();
    private Intent opened;
    private WebActivity activity;
    private WebView webView;
    private JsObj jsObj;

    @Before
    public void setUp() {
        // Opened from the application, not an activity, which is why the NEW_TASK flag is expected
        // below.
        WebOpenMiddleWare.openUrl(app, URL);
        opened = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The same bridge object the page would call, reached through the shadow.
        jsObj = (JsObj) shadowOf(webView).getJavascriptInterface(JsObj.JS_OBJ_NAME);
    }

    private boolean click(String url) {
        // Returns the override result: true when the app handled the URL, false when the WebView
        // should load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void loadsTheUrlWithJavaScriptAndTheBridge() {
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(jsObj);
    }

    @Test
    public void telStartsADialIntent() {
        // A tel link starts a dial screen for the same number instead of loading it.
        assertTrue(click("tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void newtabOpensAnotherWebScreen() {
        // Everything after "newtab=" is the target, query included, opened in another web screen.
        assertTrue(click("gopage://newtab=https://www.sample-site.example/a?b=c"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.sample-site.example/a?b=c", next.getStringExtra("url"));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        assertTrue(click("gopage://copy=hello"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backtoappGoesBackOrFinishes() {
        // With history, backtoapp goes back one page and keeps the screen; without it, the screen
        // finishes.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(click("gopage://backtoapp"));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        click("gopage://backtoapp");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void httpIsLeftToTheWebViewAndEmptyIsSwallowed() {
        // Plain http(s) is left to the WebView, while an empty URL is consumed and starts nothing.
        assertFalse(click("https://www.sample-site.example/"));
        assertTrue(click(""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownSchemeWithoutAnAppShowsAToastFromLinksAndTheBridge() throws Exception {
        // Makes startActivity throw ActivityNotFoundException when nothing resolves, so the toast
        // path runs.
        shadowOf(app).checkActivities(true);
        assertTrue(click("unknown:thing"));
        // Called off the main thread as the page's bridge would be, which is why ToastUtil posts
        // to the main looper.
        Thread bridge = new Thread(() -> jsObj.openUri("unknown:thing"));
        bridge.start();
        bridge.join();
        // Both toasts were posted rather than shown, so the looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void msgNoticePostsANotificationThatOpensTheUrl() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Empty and "undefined" payloads post nothing.
        jsObj.msgNotice("");
        jsObj.msgNotice("undefined");
        assertEquals(0, shadowOf(manager).size());
        // topic becomes the title, and a url makes the tap open the web screen at that address.
        jsObj.msgNotice("{\"topic\":\"T\",\"content\":\"C\",\"url\":\"https://www.sample-site.example/m\"}");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.sample-site.example/m", intent.getStringExtra("url"));
        // Without a url the tap goes to the launch screen; a count of two shows that each message
        // got its own id.
        jsObj.msgNotice("{\"topic\":\"T2\",\"content\":\"C2\"}");
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void answersTheRegisteredTokenAndTheDeviceInfo() throws Exception {
        // Registration in App.onCreate has already answered by the time the activity is set up, so
        // the token is present.
        assertNotNull(jsObj.getUmengDeviceToken());
        // A later registration answers the same token the bridge reports.
        PushRegistry.register(app, token -> assertEquals(token, jsObj.getUmengDeviceToken()));
        // The device info JSON carries the build brand, which is "robolectric" here.
        assertEquals("robolectric", new JSONObject(jsObj.getDeviceInfo()).getString("brand"));
    }
}
