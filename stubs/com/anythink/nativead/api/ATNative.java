// Stand-in for the TopOn ad SDK's native ad loader: each placement keeps a cache of loaded ads.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ATNative {
    private static final Map<String, LinkedList<NativeAd>> CACHE = new HashMap<>();
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        if (!CACHE.containsKey(placementId)) {
            CACHE.put(placementId, new LinkedList<NativeAd>());
        }
    }

    public void makeAdRequest() {
        final AdError error = ATSDK.checkLoad(placementId);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNativeAdLoadFail(error);
                    return;
                }
                CACHE.get(placementId).add(new NativeAd(placementId));
                listener.onNativeAdLoaded();
            }
        });
    }

    /** Takes a loaded ad out of the cache, or gives null when none has loaded. */
    public NativeAd getNativeAd() {
        return CACHE.get(placementId).poll();
    }
}
