// Stand-in for the TopOn ad SDK's rewarded video: once shown, the video plays to its end at once
// and earns the reward.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

public class ATRewardVideoAd extends FullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        listener.onRewardedVideoAdPlayClicked(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        listener.onRewardedVideoAdClosed(info);
    }
}
