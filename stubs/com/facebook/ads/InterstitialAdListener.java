// Stand-in for Facebook Audience Network's InterstitialAdListener (the SDK is not served here).
package com.facebook.ads;

/**
 * Declares no callbacks, unlike the SDK's listener.
 */
public interface InterstitialAdListener {
}
