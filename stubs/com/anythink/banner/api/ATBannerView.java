// Stand-in for the TopOn ad SDK's banner: the loaded ad is a line of text with a close mark.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = ATSDK.checkLoad(placementId);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onBannerFailed(error);
                    return;
                }
                final ATAdInfo info = new ATAdInfo(placementId);
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Banner ad " + placementId);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.YELLOW);
                ad.setGravity(Gravity.CENTER);
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked(info);
                    }
                });
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ATSDK.addCloseMark(ATBannerView.this, null, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClose(info);
                    }
                });
                // This stub reports the show right after the load, whether the view is attached or
                // not; the real SDK calls onBannerShow when the banner is displayed.
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }
}
