// Stand-in for the TopOn ad SDK's interstitial ad; the listener set last gets the callbacks.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

/**
 * This stub never calls the video start, end or error methods, which the real SDK calls for video
 * ads.
 */
public class ATInterstitial extends FullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        listener.onInterstitialAdShow(info);
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        listener.onInterstitialAdClicked(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        listener.onInterstitialAdClose(info);
    }
}
