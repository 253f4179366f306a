/*
 * Checks DomainManager against the shipped asset and against small JSON documents. ApiConfig and
 * the kept model are static and shared between tests, so each test sets the fields it asserts on
 * before applying.
 */
package com.obvaria.cfds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obvaria.cfds.model.config.DomainModel;
import com.obvaria.cfds.network.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DomainManagerTest {

    private static void apply(String json) {
        // Goes through Gson as loadDomainSetting does, so absent keys arrive as null fields.
        DomainManager.applyDomainSetting(new Gson().fromJson(json, DomainModel.class));
    }

    @Test
    public void appliesTheShippedDocumentToApiConfig() {
        // Fields are blanked first so the assertions prove that loading wrote them.
        ApiConfig.setHOST("");
        ApiConfig.H5_URL = ApiConfig.NEWS_URL = "";
        DomainManager.loadDomainSetting(RuntimeEnvironment.getApplication());
        // These show how ApiConfig derives the https host, the wss socket URL and full API URLs
        // from the one host the asset sets.
        assertEquals("https://www.sample-site.example", ApiConfig.getSchemeHost());
        assertEquals("wss://www.sample-site.example/app/websocket", ApiConfig.getWebSocketMarketUrl());
        assertEquals("https://www.sample-site.example/app/http/api/user/userInfo", ApiConfig.getFullRequestUrl("/user/userInfo"));
        assertEquals("https://h5.sample-site.example/home_page", ApiConfig.H5_URL);
        assertEquals("https://www.sample-site.example/", ApiConfig.NEWS_URL);
        // Requires that the shipped market control lists neither this build's version name nor its
        // channel.
        assertFalse(DomainManager.getCtrlTag());
    }

    @Test
    public void absentKeysLeaveApiConfigAndRelativeUrlsAreResolved() {
        // Preset values that the document below must not touch.
        ApiConfig.setHOST("kept.example");
        ApiConfig.NEWS_URL = "https://kept.example/news";
        apply("{\"onlineUrl\":{\"h5\":\"//h5.other.example/home\"}}");
        // No "online" key, so the host is kept.
        assertEquals("kept.example", ApiConfig.HOST);
        assertEquals("https://kept.example/news", ApiConfig.NEWS_URL);
        // The protocol-relative h5 value comes out with https.
        assertEquals("https://h5.other.example/home", ApiConfig.H5_URL);
    }

    @Test
    public void ctrlTagByChannelOrVersionAndWithoutMarketCtrl() {
        // "bili" is the channel meta-data of the test build, so the channel list alone gives true.
        apply("{\"marketCtrl\":{\"channels\":[\"bili\"]}}");
        assertTrue(DomainManager.getCtrlTag());
        // "1.0.0" is the test build's version name, so the version list alone gives true.
        apply("{\"marketCtrl\":{\"versions\":[\"1.0.0\"]}}");
        assertTrue(DomainManager.getCtrlTag());
        apply("{\"marketCtrl\":{\"versions\":[\"2.0.0\"],\"channels\":[\"store\"]}}");
        assertFalse(DomainManager.getCtrlTag());
        // An empty document leaves marketCtrl null, which answers false.
        apply("{}");
        assertFalse(DomainManager.getCtrlTag());
    }

    @Test
    public void handleRemoteUrl() {
        assertNull(DomainManager.handleRemoteUrl(null));
        assertEquals("", DomainManager.handleRemoteUrl(""));
        assertEquals("http://a.example/p", DomainManager.handleRemoteUrl("http://a.example/p"));
        assertEquals("https://a.example/p", DomainManager.handleRemoteUrl("//a.example/p"));
        assertEquals("https://a.example/p", DomainManager.handleRemoteUrl("a.example/p"));
    }
}
