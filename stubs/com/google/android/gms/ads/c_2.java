package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad listener (not the real SDK): override what you need. */
public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
