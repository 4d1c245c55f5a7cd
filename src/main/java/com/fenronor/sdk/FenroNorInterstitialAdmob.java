/*
 * Requests and shows one interstitial ad for the shared FenroNor activity, and reports each
 * outcome into the FenroNorInterstitial singleton's fields and to its static listener. A request
 * builds a new ad object on the UI thread, registers a callback object on it and sends a request.
 * The callbacks drive the cycle: a load sets isAdmob, isAdAvailable and the network name "AdMob";
 * a failure or a close sets the name back to "NoUrl" and calls FenroNorInterstitial.Start() again.
 * Show does nothing until a request has created AdmobInterstitial.
 */
package com.fenronor.sdk;

import android.util.Log;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.l;

public class FenroNorInterstitialAdmob {
    /**
     * Holds the most recent ad object; each request replaces it, so show only ever acts on the
     * newest one.
     */
    public l AdmobInterstitial;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static FenroNorInterstitialAdmob gazAdMobInterstitialInstance;

    public static FenroNorInterstitialAdmob getInstance() {

        if (gazAdMobInterstitialInstance == null) {
            gazAdMobInterstitialInstance = new FenroNorInterstitialAdmob();
        }
        return gazAdMobInterstitialInstance;
    }

    public void AdMobInterstitialRequest(final String AdMobADUnitId) {

        Log.v("InterstitialAd", "Admob InterstitialAd Request");
        // Creating the object and sending the request run on the activity's UI thread. The
        // callbacks below change the shared FenroNorInterstitial state.
        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new object is built on every request rather than reused, and it is tied to the
                // activity that FenroNor holds at this moment.
                getInstance().AdmobInterstitial = new l(FenroNor.getInstance().getFenronorActivity);

                getInstance().AdmobInterstitial.f(AdMobADUnitId);

                getInstance().AdmobInterstitial.c(new e_2.a_2().d());
                getInstance().AdmobInterstitial.d(new c_2() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.e("InterstitialAd", "Admob InterstitialAd Failed");
                        // The flags and the name are reset before Start() is called, so Start()
                        // sees no ad available.
                        FenroNorInterstitial.getInstance().isAdmob = false;
                        FenroNorInterstitial.getInstance().isAdAvailable = false;
                        FenroNorInterstitial.getInstance().AdNetWorkName = "NoUrl";
                        FenroNorInterstitial.getInstance().Start();
                        // The listener is static and optional, so every callback checks it for
                        // null before forwarding.
                        if (FenroNorInterstitial.interstitialListener != null) {
                            FenroNorInterstitial.interstitialListener.onInterstitialFailedToLoad(errorCode);
                        }

                    }

                    @Override
                    public void onAdOpened() {

                        Log.e("InterstitialAd", "Admob InterstitialAd Show");
                        if (FenroNorInterstitial.interstitialListener != null) {
                            FenroNorInterstitial.interstitialListener.onInterstitialAdOpened();
                        }

                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {

                        Log.e("InterstitialAd", "Admob InterstitialAd Closed");
                        // A close resets only the network name and restarts the cycle; isAdmob and
                        // isAdAvailable keep the values the load set.
                        FenroNorInterstitial.getInstance().AdNetWorkName = "NoUrl";
                        FenroNorInterstitial.getInstance().Start();
                        if (FenroNorInterstitial.interstitialListener != null) {
                            FenroNorInterstitial.interstitialListener.onInterstitialAdClosed();
                        }
                        // Code to be executed when when the interstitial ad is closed.
                    }

                    public void onAdLoaded() {

                        Log.e("InterstitialAd", "Admob InterstitialAd ADLoaded");
                        // The state is updated before the listener is told, so a listener that
                        // reads FenroNorInterstitial already sees the loaded state.
                        FenroNorInterstitial.getInstance().isAdmob = true;
                        FenroNorInterstitial.getInstance().AdNetWorkName = "AdMob";
                        FenroNorInterstitial.getInstance().isAdAvailable = true;
                        if (FenroNorInterstitial.interstitialListener != null) {
                            FenroNorInterstitial.interstitialListener.onInterstitialAdLoaded();
                        }
                        // Code to be executed when an ad finishes loading.
                    }
                });
            }
        });


    }

    public void AdMobInterstitialShow() {

        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show before any request leaves the field null, and nothing happens.
                if (getInstance().AdmobInterstitial != null) {
                    // The inner call runs only when b() returns true; otherwise the name is left
                    // unchanged.
                    if (getInstance().AdmobInterstitial.b()) {
                        getInstance().AdmobInterstitial.i();
                        // The name is cleared right after the show call, without waiting for
                        // onAdClosed.
                        FenroNorInterstitial.getInstance().AdNetWorkName = "NoUrl";

                    }

                }

            }
        });
    }
}
