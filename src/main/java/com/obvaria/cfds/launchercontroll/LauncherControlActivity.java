/*
 * Shows a launch screen and, two seconds later, opens one of two web pages and closes itself.
 * onCreate loads the domain settings, fixes the orientation and checks the intent flags; a
 * relaunch that only brought the task to the front finishes at once. Otherwise it builds a
 * full-screen layout with a brand drawable or a centred app logo, then delayNext starts the timer.
 * When the timer fires on the main thread, it picks the main page or the news page through goMain
 * or goDummy. onDestroy disposes that timer, so no page opens after the activity is gone.
 */
package com.obvaria.cfds.launchercontroll;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvaria.cfds.App;
import com.obvaria.cfds.R;
import com.obvaria.cfds.base.BaseActivity;
import com.obvaria.cfds.controller.DomainManager;
import com.obvaria.cfds.network.RequestManager;
import com.obvaria.cfds.network.config.ApiConfig;
import com.obvaria.cfds.utils.AppInfoUtil;
import com.obvaria.cfds.utils.AppUtil;
import com.obvaria.cfds.utils.DisplayUtil;
import com.obvaria.cfds.utils.PrefsUtil;
import com.obvaria.cfds.web.util.WebOpenMiddleWare;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LauncherControlActivity extends BaseActivity {

    private String requestTag = "LauncherControlActivity";
    /**
     * Subscription to the two-second timer; it stays null when onCreate finishes early on a
     * brought-to-front relaunch, which is why onDestroy checks for null.
     */
    private Disposable delayDisposable;

    /**
     * Builds the news page address from the app info map plus four extra keys; Map.put replaces
     * any key of the same name already in the map, and "v" holds the current time in milliseconds,
     * so each call yields a different query.
     */
    public static String genDummyUrl() {
        Map<String, String> params = WebOpenMiddleWare.getAppInfoMap();
        params.put("v", String.valueOf(System.currentTimeMillis()));
        params.put("channelId", AppInfoUtil.getChannelCode());
        params.put("from", "app");
        params.put("f", ApiConfig.H5_URL_PARAM);
        return WebOpenMiddleWare.genUrlWithParam(ApiConfig.NEWS_URL, params);
    }

    /**
     * Same pattern as genDummyUrl, but only the "f" key is added and the base is H5_URL; both read
     * the ApiConfig fields at call time.
     */
    public static String genMainUrl() {
        Map<String, String> params = WebOpenMiddleWare.getAppInfoMap();
        params.put("f", ApiConfig.H5_URL_PARAM);
        return WebOpenMiddleWare.genUrlWithParam(ApiConfig.H5_URL, params);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the timer starts, so the domain settings are
        // loaded by the time delayNext consults DomainManager.getCtrlTag two seconds later.
        DomainManager.loadDomainSetting(getApplication());

        // From API 26 (O) up the orientation is left unspecified; on older releases the screen is
        // locked to portrait, in both cases before the base class's onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //noinspection WrongConstant
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        // init repeat open
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips setContentView and delayNext, so no second launch screen or
            // second navigation is stacked on the running task.
            finish();
        } else {
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The brand checks are tried in order and the first match wins; when none matches, the
            // fallback draws a white background with the app logo.
            if (isOmex()) {
                frameLayout.setBackgroundResource(R.drawable.img_omex_launch);
            } else if (isBsb()) {
                frameLayout.setBackgroundResource(R.drawable.img_bsb_launch);
            } else if (isBxq()) {
                frameLayout.setBackgroundResource(R.drawable.img_bxq_launch);
            } else if (isGdex()) {
                frameLayout.setBackgroundResource(R.drawable.img_gdex_launch);
            } else {
                frameLayout.setBackgroundColor(Color.WHITE);
                ImageView logo = new ImageView(this);
                logo.setImageDrawable(AppUtil.getAppLogoDrawable(this));
                // The logo is a square a quarter of the screen width per side, e.g. a 1080 px wide
                // screen gives a 270 x 270 px logo centred in the frame.
                int size = DisplayUtil.getScreenWidth() / 4;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.gravity = Gravity.CENTER;
                logo.setLayoutParams(layoutParams);
                frameLayout.addView(logo);
            }
            setContentView(frameLayout);
            // Started only after the content view is set, so the launch image is showing for the
            // whole two-second wait.
            delayNext();
        }
    }

    private void goDummy() {
        WebOpenMiddleWare.openUrl(this, genDummyUrl());
        // Finishing after opening the page removes the launch screen, so Back does not return to
        // it.
        finish();
    }

    private void goMain() {
        WebOpenMiddleWare.openUrl(this, genMainUrl());
        finish();

    }

    private void delayNext() {
        // delay runs the wait off the main thread, and observeOn moves the result back to the main
        // thread, where openUrl starts the next screen.
        delayDisposable = Observable.just(2)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    // Decision: without a dummy-page requirement, the main page opens; with it,
                    // the main page still opens if the native preference or the control tag is
                    // set, otherwise the news page. For example, needDummyPage true, isGoNative
                    // false and getCtrlTag false lead to goDummy.
                    if (AppInfoUtil.needDummyPage()) {
                        if (PrefsUtil.isGoNative(App.get())) {
                            goMain();
                        } else if (DomainManager.getCtrlTag()) {
                            goMain();
                        } else {
                            goDummy();
                        }
                    } else {
                        goMain();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels any request registered under requestTag and the pending delayed navigation
        // before the activity is torn down.
        RequestManager.cancelRequest(requestTag);
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        super.onDestroy();
    }

    private boolean isBsb() {
        return "bishengbao".equals("bili") || "003".equals("001");
    }

    private boolean isOmex() {
        return "omex".equals("bili");
    }

    private boolean isBxq() {
        return "coinplanet".equals("bili");
    }

    private boolean isGdex() {
        return "gdex".equals("bili");
    }

}
