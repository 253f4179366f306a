/*
 * Exposes app functions to page JavaScript through a bridge object named by JS_OBJ_NAME, with each
 * method called from script and passing its arguments on to app utilities. The activity is held
 * only through a WeakReference so the bridge does not keep it alive. openUri and copy pass
 * whatever activityRef.get() returns at call time, which is null once the activity has been
 * collected.
 */
package com.obvaria.cfds.web.js;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obvaria.cfds.App;
import com.obvaria.cfds.R;
import com.obvaria.cfds.utils.AppInfoUtil;
import com.obvaria.cfds.utils.AppUtil;
import com.obvaria.cfds.utils.IntentUtil;
import com.obvaria.cfds.utils.UmengUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JsObj {
    public static final String JS_OBJ_NAME = "JsObj";

    private WeakReference<Activity> activityRef;
    private WebView webView;

    public JsObj(Activity activity, WebView webView) {
        activityRef = new WeakReference<>(activity);
        this.webView = webView;
    }

    @JavascriptInterface
    public void openUri(String uri) {
        AppUtil.openUri(activityRef.get(), uri);
    }

    @JavascriptInterface
    public void copy(String text) {
        AppUtil.copy(activityRef.get(), text);
    }

    @JavascriptInterface
    public void hideBottomBar() {
    }

    @JavascriptInterface
    public void msgNotice(String msg) {
        // Skips null, empty and the literal text "undefined", which script can send when it has no
        // real value.
        if (msg == null ||
                msg.length() == 0 ||
                "undefined".equalsIgnoreCase(msg)) {
            return;
        }

        // Expects a JSON object string. A notification is posted only when both "topic" and
        // "content" exist, and "url" is optional. For example {"topic":"A","content":"B"} posts
        // one with a null url, while {"topic":"A"} posts nothing. Malformed JSON is caught and
        // only printed.
        try {
            JSONObject json = new JSONObject(msg);
            String topic = null;
            String content = null;
            String url = null;
            if (json.has("topic")) {
                topic = json.getString("topic");
            }
            if (json.has("content")) {
                content = json.getString("content");
            }
            if (json.has("url")) {
                url = json.getString("url");
            }
            if (topic != null && content != null) {
                // Uses App.get() instead of the held activity, so this path never reads
                // activityRef.
                Intent intent = IntentUtil.getMessageNotificationIntent(App.get(), url);
                IntentUtil.createNotification(App.get(), intent, R.mipmap.ic_launcher, topic, content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getUmengDeviceToken() {
        // Reads the static field at call time, so the page sees whatever value it holds then.
        return UmengUtil.sUMENG_DEVICE_TOKEN;
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        return AppInfoUtil.getDeviceInfoJsonStr();
    }

}
