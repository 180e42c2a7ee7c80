// Stand-in for the TopOn ad SDK: no ad network is reached; ads are made up from their placement id.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ATSDK {
    private static boolean initialized;

    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
        initialized = true;
    }

    /** The error that a load of this placement meets, or null when it can load. */
    public static AdError checkLoad(String placementId) {
        if (!initialized) {
            return new AdError("2001", "", "ATSDK.init was not called");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("2002", "", "empty placement id");
        }
        return null;
    }

    /** Ad callbacks arrive on the main looper. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Puts the close mark of an ad on its view, at the top right unless params say otherwise. */
    public static void addCloseMark(ViewGroup adView, FrameLayout.LayoutParams params, View.OnClickListener onClose) {
        TextView close = new TextView(adView.getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(onClose);
        adView.addView(close, params != null ? params : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
