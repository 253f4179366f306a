/*
 * Gson model of a remote domain configuration: three environment domain sets (dev, online, test),
 * an online URL block with a news page, an H5 page and candidate nodes, market control lists of
 * versions and channels, and a list of time-control entries with a date format. Every getter named
 * getRes… passes its raw field through DomainManager.handleRemoteUrl, while the plain fields and
 * getters return the JSON value unchanged. Any block missing from the JSON stays null.
 */
package com.obvaria.cfds.model.config;

import com.google.gson.annotations.SerializedName;
import com.obvaria.cfds.controller.DomainManager;

import java.util.List;

public class DomainModel {

    @SerializedName("dev")
    private DomainBody dev;
    @SerializedName("online")
    private DomainBody online;
    @SerializedName("test")
    private DomainBody test;
    @SerializedName("onlineUrl")
    private DomainBody2 onlineUrl;
    @SerializedName("marketCtrl")
    private MarketCtrl marketCtrl;
    @SerializedName("tcdatefmt")
    private String tcdatefmt;
    @SerializedName("tc")
    private List<TimeControl> tc;

    public DomainBody getOnline() {
        return online;
    }

    public DomainBody getTest() {
        return test;
    }

    public DomainBody getDev() {
        return dev;
    }

    public DomainBody2 getOnlineUrl() {
        return onlineUrl;
    }

    public MarketCtrl getMarketCtrl() {
        return marketCtrl;
    }

    /**
     * Returns null when the JSON has no onlineUrl block, and may also return null when the block
     * exists but carries no "nodes" array.
     */
    public List<DomainReachBody> getNodes() {
        return onlineUrl == null ? null : onlineUrl.nodes;
    }

    /**
     * Falls back to "yyyy-MM-dd HH:mm:ss" when the JSON omits tcdatefmt or sets it to null, so
     * callers always receive a pattern string.
     */
    public String getTcdatefmtWithDefault() {
        return tcdatefmt != null ? tcdatefmt : "yyyy-MM-dd HH:mm:ss";
    }

    public List<TimeControl> getTcList() {
        return tc;
    }

    public static class DomainBody {
        @SerializedName("crmh5")
        public String crmh5;
        @SerializedName("h5")
        public String h5;
        @SerializedName("api")
        public String api;
    }

    public static class DomainBody2 {
        @SerializedName("newsH5")
        public String newsH5;

        @SerializedName("h5")
        public String h5;

        @SerializedName("nodes")
        public List<DomainReachBody> nodes;

        /**
         * The raw newsH5 field remains readable directly; this getter returns the form produced by
         * handleRemoteUrl.
         */
        public String getResNewsH5() {
            return DomainManager.handleRemoteUrl(newsH5);
        }

        public String getResH5() {
            return DomainManager.handleRemoteUrl(h5);
        }
    }

    public static class DomainReachBody {
        @SerializedName("h5")
        public String h5;

        @SerializedName("api")
        public String api;

        @SerializedName("requestUrl")
        public String requestUrl;

        public long spent;

        public String getResH5() {
            return DomainManager.handleRemoteUrl(h5);
        }

        public String getResRequestUrl() {
            return DomainManager.handleRemoteUrl(requestUrl);
        }
    }

    /**
     * Plain holder of two JSON string lists with no logic; either list is null when its key is
     * missing.
     */
    public static class MarketCtrl {
        @SerializedName("versions")
        public List<String> versions;
        @SerializedName("channels")
        public List<String> channels;

    }

    public static class TimeControl {
        @SerializedName("u")
        public String u;
        @SerializedName("b")
        public String b;
        @SerializedName("e")
        public String e;

        public String getResU() {
            return DomainManager.handleRemoteUrl(u);
        }
    }

}
