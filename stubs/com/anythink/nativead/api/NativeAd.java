// Stand-in for the TopOn ad SDK's loaded native ad.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        ad = new CustomNativeAd(placementId);
        info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** Puts the renderer's view, filled from this ad, into the ad view. */
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView();
        renderer.renderAdView(content, ad);
        view.removeAllViews();
        view.addView(content);
    }

    /** Makes the click views click the ad, adds the close mark and reports the impression. */
    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onAdClicked(view, info);
                    }
                }
            });
        }
        ATSDK.addCloseMark(view, params, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, info);
                }
            }
        });
        // The impression is reported as soon as prepare runs, whether or not the view is on
        // screen; the real SDK reports it only once the ad is displayed.
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, info);
                }
            }
        });
    }
}
