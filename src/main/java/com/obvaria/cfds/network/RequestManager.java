package com.obvaria.cfds.network;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the requests of each caller under its tag.
 */
public class RequestManager {

    private static final Map<String, CompositeDisposable> sRequests = new HashMap<>();

    /**
     * Disposes and forgets what is kept under the tag.
     */
    public static synchronized void cancelRequest(String tag) {
        CompositeDisposable disposables = sRequests.remove(tag);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
