/*
 * put adds key=value pairs to a buffer and toUrl joins them to the base, with "&" when the base
 * already has "?". For example, url("a?x=1").put("q","a b") gives "a?x=1&q=a+b"; with no pairs the
 * base returns unchanged.
 */
package com.obvaria.cfds.web.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Appends key=value query parameters, each value URL-encoded in UTF-8, to a URL.
 */
public class UrlBuilder {

    private String url;
    private final StringBuilder query = new StringBuilder();

    public UrlBuilder url(String url) {
        this.url = url;
        return this;
    }

    public UrlBuilder put(String key, String value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        return this;
    }

    public String toUrl() {
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
