/*
 * Lays out a native ad for the ad SDK. createView inflates native_ad_item, and renderAdView fills
 * its title, description and button text from the ad. getClickView then gives those three views to
 * NativeAd.prepare as the clickable ones.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告自渲染：标题、描述和按钮
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context mContext;
    private final List<View> mClickView = new ArrayList<>();

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView() {
        return LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, null);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_cta);
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescriptionText());
        ctaView.setText(ad.getCallToActionText());
        // Cleared first, so rendering again with the same renderer leaves three views in the list,
        // not six.
        mClickView.clear();
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);
    }

    /**
     * Returns the live list, not a copy: it holds the views of the latest renderAdView call and is
     * empty before one.
     */
    public List<View> getClickView() {
        return mClickView;
    }
}
