// Stand-in for the TopOn ad SDK's native renderer: the app's own view for a native ad.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView();

    void renderAdView(View view, T ad);
}
