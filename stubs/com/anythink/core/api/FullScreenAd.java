// Stand-in for the TopOn ad SDK: what its interstitial and rewarded video ads share. The state
// lives per placement id, so every object of a placement finds the ad that another one loaded.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class FullScreenAd {
    private static final Map<String, ATAdStatusInfo> STATES = new HashMap<>();
    protected final String placementId;
    private final ATAdStatusInfo status;

    protected FullScreenAd(String placementId) {
        this.placementId = placementId;
        if (!STATES.containsKey(placementId)) {
            STATES.put(placementId, new ATAdStatusInfo());
        }
        status = STATES.get(placementId);
    }

    public void load() {
        if (status.loading || status.ready) {
            return;
        }
        status.loading = true;
        final AdError error = ATSDK.checkLoad(placementId);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                status.loading = false;
                if (error != null) {
                    onLoadFailed(error);
                    return;
                }
                status.ready = true;
                onLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return status.ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    /** Uses the ad up: a dialog with the ad, which a tap clicks, and a close button. */
    public void show(Activity activity) {
        if (!status.ready) {
            return;
        }
        status.ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        // Here the ad is a Dialog over the caller's activity, while the real SDK opens its own
        // full-screen activity; the tests find it through ShadowDialog.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView ad = new TextView(activity);
        ad.setText("Ad " + placementId);
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked(info);
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(ad);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed(info);
            }
        });
        dialog.show();
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                onShown(info);
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShown(ATAdInfo info);

    protected abstract void onClicked(ATAdInfo info);

    protected abstract void onClosed(ATAdInfo info);
}
