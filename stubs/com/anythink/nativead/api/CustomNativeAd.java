// Stand-in for the TopOn ad SDK's native ad content, made up from its placement id.
package com.anythink.nativead.api;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "A native ad of placement " + placementId;
    }

    public String getCallToActionText() {
        return "Open " + placementId;
    }
}
