package com.fenronor.sdk;

/**
 * Set by the app in FenroNorInterstitial.interstitialListener to hear about each interstitial.
 */
public interface FenroNorInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialFailedToLoad(int errorCode);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
