/*
 * Shows a single WebView that fills the screen and loads the URL passed in the intent extra. The
 * JsObj bridge is attached before loading, so the page can call it from the start. Every link the
 * page follows goes first to WebOpenMiddleWare, which decides whether the app handles it.
 */
package com.obvaria.cfds.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvaria.cfds.base.BaseActivity;
import com.obvaria.cfds.web.js.JsObj;
import com.obvaria.cfds.web.util.WebOpenMiddleWare;

/**
 * The app's own web screen: one WebView with JavaScript, the JsObj bridge and the app's link
 * handling.
 */
public class WebActivity extends BaseActivity {

    /**
     * Tests read this extra by the literal "url", so renaming the key breaks them.
     */
    static final String EXTRA_URL = "url";

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebActivity.class).putExtra(EXTRA_URL, url);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = newIntent(context, url);
        // Starting an activity from a non-activity context such as the Application needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl, because an interface added later is only seen by pages loaded
        // after it.
        webView.addJavascriptInterface(new JsObj(this, webView), JsObj.JS_OBJ_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the app took over the link; false lets the WebView load it itself.
                return WebOpenMiddleWare.overrideUrlLoad(WebActivity.this, view, url);
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
