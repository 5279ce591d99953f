// Stand-in for Facebook Audience Network's InterstitialAd (the SDK is not served here): with no ad
// service nothing ever fills, so isAdLoaded() stays false and show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setAdListener(InterstitialAdListener adListener) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void show() {
    }

    /**
     * This only flags the ad as invalidated; the SDK's destroy also releases the ad.
     */
    public void destroy() {
        destroyed = true;
    }
}
