package com.dorrevex.tech.braintraining;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * this class is used for showing FacebookAds
 * Add three types of Ads View
 * 1. Banner Ad
 * 2. Rectangle Ad
 * 3. Interstitial Ad
 */

public class FacebookAdsUtils {
    Context _context;

    // interstitial ad
    InterstitialAd interstitialAd;
    /**
     * Constructor
     */
    public FacebookAdsUtils(Context context)
    {
        this._context =context;
    }

    // Load the banner ad
    public  void  loadBannerAdView(RelativeLayout mAdContainer){

        AdView adBannerView = new AdView(_context,_context.getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        mAdContainer.addView(adBannerView);
        // Request an ad
        adBannerView.loadAd();
    }

    // Load the rectangle ad
    public void loadRectangelAdView(LinearLayout mAdContainer){
        AdView adRectangleView = new AdView(_context,_context.getString(R.string.placement_id_rectangle),AdSize.RECTANGLE_HEIGHT_250);
        // Add the ad view to your activity layout
        mAdContainer.addView(adRectangleView);
        // Request an ad
        adRectangleView.loadAd();
    }

    //Load the interstitial ad
    public void loadAdMobInterstitialAd(){
        // Replaces any earlier interstitial. Call this before setInterstitialAdAdListener, show or
        // reloadInterstitalAd, because they use the field directly.
        interstitialAd = new InterstitialAd(_context,_context.getString(R.string.placement_id_interstitial));
        // Load interstitial ad
        interstitialAd.loadAd();
    }
    // set the User define ad Listener
    public void setInterstitialAdAdListener(InterstitialAdListener adListener) {
        interstitialAd.setAdListener(adListener);
    }

    /**
     * True only when an ad has loaded and has not been invalidated. Before loadAdMobInterstitialAd
     * is called the field is null, so this returns false.
     */
    public boolean isLoaded(){
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (!interstitialAd.isAdInvalidated()) {
               return true;
            }
        }
        return false;
    }
    public void show(){
        interstitialAd.show();
    }

    // Reload the interstitial ad
    public void reloadInterstitalAd(){
        interstitialAd.loadAd();
    }
    //Clean up
    public void destroy(){
        // The null check lets destroy be called even if no interstitial was ever created.
        if (interstitialAd != null) interstitialAd.destroy();
    }

}
