// Stand-in for the TopOn ad SDK's rewarded video: once shown, the video plays 10 s, then ends and
// earns the reward; closed before that, it earns none.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

public class ATRewardVideoAd extends FullScreenAd {
    private ATRewardVideoListener listener;
    private boolean playing;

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
    protected void onShown(final ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        playing = true;
        // A fixed timer stands in for playback here; in the real SDK, the end and the reward
        // follow the actual video.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playing) {
                    playing = false;
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                }
            }
        }, 10000);
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        listener.onRewardedVideoAdPlayClicked(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        playing = false;
        listener.onRewardedVideoAdClosed(info);
    }
}
