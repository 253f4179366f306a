/*
 * Decides how URLs requested by h5 pages are handled, and builds URLs that carry query parameters.
 * overrideUrlLoad tests the URL's prefix case-insensitively in a fixed order: tel, mailto, gopage,
 * SCHEME_QQ, alipays, then http/https. It handles every URL except http/https itself and returns
 * true for them. getAppInfoMap returns a map in the form genUrlWithParam accepts, so app and
 * device details can be added to a URL through UrlBuilder.
 */
package com.obvaria.cfds.web.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.obvaria.cfds.utils.AppInfoUtil;
import com.obvaria.cfds.utils.AppUtil;
import com.obvaria.cfds.utils.ToastUtil;
import com.obvaria.cfds.web.WebActivity;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * h5 页面 scheme 中间件
 */
public class WebOpenMiddleWare {

    static final String SCHEME_GO_APP_PAGE = "gopage:";
    static final String SCHEME_HTTP = "http:";
    static final String SCHEME_HTTPS = "https:";
    static final String SCHEME_MAIL = "mailto:";
    static final String SCHEME_TEL = "tel:";
    static final String SCHEME_QQ = "mqqwpa:";
    static final String SCHEME_ALI_PAY = "alipays:";
    /**
     * Separates the gopage scheme from the page part of the URL.
     */
    static final String SCHEME_DIVISION = "//";

    public static void openUrl(Context context, String url) {
        WebActivity.openUrl(context, url);
    }

    public static String genUrlWithParam(String url, Map<String, String> param) {
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.url(url);
        if (param != null) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                urlBuilder.put(entry.getKey(), entry.getValue());
            }
        }
        return urlBuilder.toUrl();
    }

    public static Map<String, String> getAppInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("brand", AppInfoUtil.getBrand());
        map.put("channel", AppInfoUtil.getChannelCode());
        map.put("appVersion", AppInfoUtil.getVersionName());
        map.put("app", "Android");
        // Holds the same device JSON string that JsObj.getDeviceInfo returns to script.
        map.put("deviceInfo", AppInfoUtil.getDeviceInfoJsonStr());
        return map;
    }

    /**
     * True means the URL was handled here and the view must not load it. False lets the view load
     * it.
     */
    public static boolean overrideUrlLoad(Activity activity, WebView view, String url) {
        // An empty or null URL is consumed, so nothing loads.
        if (url == null || url.length() == 0) {
            return true;
        }

        //拨号
        if (url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_TEL, 0, WebOpenMiddleWare.SCHEME_TEL.length())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }

        //邮件链接直接拦截，不做处理
        if (url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_MAIL, 0, WebOpenMiddleWare.SCHEME_MAIL.length())) {
            return true;
        }

        //gopage:// 处理内部跳转
        if (url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_GO_APP_PAGE, 0, WebOpenMiddleWare.SCHEME_GO_APP_PAGE.length())) {
            if (url.contains("opensysbrowser")) {
                int splitInt = url.indexOf("=");
                String uri = url.substring(splitInt + 1, url.length());
                AppUtil.openUri(activity, uri);
                return true;
            }
            if (url.contains("copy=")) {
                int splitInt = url.indexOf("=");
                String uri = url.substring(splitInt + 1, url.length());
                AppUtil.copy(activity, uri);
                return true;
            }
            String[] split = url.split(WebOpenMiddleWare.SCHEME_DIVISION, 2);
            if (split.length > 1) {
                String pageName = split[1];
                if (pageName == null) {
                    return true;
                }
                // These names take no action, but the URL is still consumed by the return below.
                if ("home".equalsIgnoreCase(pageName) ||
                        "quotation".equalsIgnoreCase(pageName) ||
                        "register".equalsIgnoreCase(pageName) ||
                        "login".equalsIgnoreCase(pageName)) {

                } else if ("backtoapp".equalsIgnoreCase(pageName)) {
                    // Hosts other than WebActivity just finish. A WebActivity steps back in its
                    // history when it can and finishes otherwise.
                    if (!(activity instanceof WebActivity)) {
                        activity.finish();
                    } else if (!view.canGoBack()) {
                        activity.finish();
                    } else {
                        view.goBack();
                    }
                } else if ("service".equalsIgnoreCase(pageName)) {
                } else if (pageName.startsWith("newtab")) {
                    String[] urlSplit = pageName.split("=", 2);
                    if (urlSplit.length > 1) {
                        String goPageUrl = urlSplit[1];
                        WebActivity.openUrl(activity, goPageUrl);
                    } else {
                        //只处理了 newtab=url 的格式，其他格式未定义
                    }
                } else if (pageName.startsWith("opensysbrowser")) {
                    String[] urlSplit = pageName.split("=");
                    if (urlSplit.length > 1) {
                        String goPageUrl = urlSplit[1];
                        AppUtil.openUri(activity, goPageUrl);
                    } else {
                        //只处理了 opensysbrowser=url 的格式，其他格式未定义
                    }
                }
            }
            // Every gopage URL is consumed, including unknown page names and URLs without "//".
            return true;
        }

        if (url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_QQ, 0, WebOpenMiddleWare.SCHEME_QQ.length())) {
            Intent intent;
            try {
                intent = Intent.parseUri(url ,Intent.URI_INTENT_SCHEME );
                // Adding BROWSABLE, clearing component and selector, and removing URI grant flags
                // means the parsed intent is resolved only among browsable activities and carries
                // no URI permission grants.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // Checking resolution first shows a toast where startActivity would throw for a
                // missing handler.
                if (intent.resolveActivity(activity.getPackageManager())!= null) {
                    activity.startActivity(intent);
                }else {
                    ToastUtil.showShortToastMsg("启动QQ失败");
                }
            } catch (URISyntaxException e) {
                // A malformed intent URI ends in the same toast, and the URL is still consumed.
                e.printStackTrace();
                ToastUtil.showShortToastMsg("启动QQ失败");
            }
            return true;
        }

        if (url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_ALI_PAY, 0, WebOpenMiddleWare.SCHEME_ALI_PAY.length())) {
            AppUtil.openUri(activity, url);
            return true;
        }

        //处理http和https开头的URL
        boolean isSchemeHttp = url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_HTTP, 0, WebOpenMiddleWare.SCHEME_HTTP.length());
        boolean isSchemeHttps = url.regionMatches(true, 0, WebOpenMiddleWare.SCHEME_HTTPS, 0, WebOpenMiddleWare.SCHEME_HTTPS.length());
        // The only path that returns false, leaving http and https pages to the WebView.
        if (isSchemeHttp || isSchemeHttps) {
            return false;
        }

        //未知URL, 系统处理。
        AppUtil.openUri(activity, url);
        return true;

    }

}
