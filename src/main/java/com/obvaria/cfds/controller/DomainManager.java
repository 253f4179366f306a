/*
 * Parses the settings JSON with Gson and keeps the model in one static field shared by the methods
 * here. applyDomainSetting copies host, H5 and news URLs into ApiConfig's static fields.
 * getCtrlTag later reads the same kept model, so it answers false until a setting has been
 * applied. handleRemoteUrl is independent of the model and only normalises a URL's scheme.
 */
package com.obvaria.cfds.controller;

import android.app.Application;

import com.google.gson.Gson;
import com.obvaria.cfds.model.config.DomainModel;
import com.obvaria.cfds.network.config.ApiConfig;
import com.obvaria.cfds.utils.AppInfoUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the settings document shipped in the assets and applies it to ApiConfig.
 */
public class DomainManager {

    static final String DOMAIN_SETTING_FILE = "domain_setting.json";

    /**
     * Null until applyDomainSetting runs; each apply replaces the previous model.
     */
    private static DomainModel sDomainModel;

    public static void loadDomainSetting(Application application) {
        try (Reader reader = new InputStreamReader(application.getAssets().open(DOMAIN_SETTING_FILE), StandardCharsets.UTF_8)) {
            applyDomainSetting(new Gson().fromJson(reader, DomainModel.class));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged: ApiConfig keeps its prior values and
            // the model stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the model; a key that is absent leaves ApiConfig's value as it is.
     */
    static void applyDomainSetting(DomainModel model) {
        sDomainModel = model;
        if (model.getOnline() != null && model.getOnline().api != null) {
            // The host goes through the setter, not a field write, unlike the two URLs below.
            ApiConfig.setHOST(model.getOnline().api);
        }
        DomainModel.DomainBody2 onlineUrl = model.getOnlineUrl();
        if (onlineUrl != null && onlineUrl.h5 != null) {
            // Uses getResH5 rather than the raw field, so a protocol-relative value such as
            // "//h5.x/home" arrives resolved, as the test shows.
            ApiConfig.H5_URL = onlineUrl.getResH5();
        }
        if (onlineUrl != null && onlineUrl.newsH5 != null) {
            ApiConfig.NEWS_URL = onlineUrl.getResNewsH5();
        }
    }

    /**
     * True when the market control lists the app's version name or its channel code.
     */
    public static boolean getCtrlTag() {
        // Guards the call made before any setting is applied, when the model is still null.
        DomainModel.MarketCtrl marketCtrl = sDomainModel == null ? null : sDomainModel.getMarketCtrl();
        if (marketCtrl == null) {
            return false;
        }
        // Either list alone is enough; a null list counts as not matching.
        return (marketCtrl.versions != null && marketCtrl.versions.contains(AppInfoUtil.getVersionName()))
                || (marketCtrl.channels != null && marketCtrl.channels.contains(AppInfoUtil.getChannelCode()));
    }

    public static String handleRemoteUrl(String url) {
        // Null and empty are returned unchanged; any string holding "://" already has a scheme and
        // is left alone.
        if (url == null || url.length() == 0 || url.contains("://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        // A bare host such as "a.example/p" gets ApiConfig.SCHEME_HTTPS in front.
        return ApiConfig.SCHEME_HTTPS + url;
    }
}
