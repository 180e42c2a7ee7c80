/*
 * Shows one native ad as the whole screen. The placement id comes from the intent extra unitId,
 * and the request goes out during onCreate. On load, the ad is rendered into the ATNativeAdView
 * content view with NativeDemoRender, and its three text views are made clickable. The activity
 * finishes when the ad's close button is tapped or the load fails.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

/**
 * 开屏：全屏显示 unitId 的原生广告，点关闭或加载失败时结束
 */
public class SplashAdShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ATNativeAdView adView = new ATNativeAdView(this);
        setContentView(adView);
        String unitId = getIntent().getStringExtra("unitId");
        Log.i("开屏广告", "unitId=" + unitId);

        // A one-slot array, so the listener, built before the ATNative exists, can still reach it
        // once the load callback runs.
        final ATNative[] atns = new ATNative[1];
        atns[0] = new ATNative(this, unitId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = atns[0].getNativeAd();
                NativeDemoRender render = new NativeDemoRender(SplashAdShowActivity.this);
                nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                    @Override
                    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        finish();
                    }
                });
                nativeAd.renderAdView(adView, render);
                // Comes after renderAdView, so the click-view list already holds this render's
                // three views.
                nativeAd.prepare(adView, render.getClickView(), null);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("开屏广告", "onNativeAdLoadFail, " + adError.printStackTrace());
                finish();
            }
        });
        atns[0].makeAdRequest();
    }
}
