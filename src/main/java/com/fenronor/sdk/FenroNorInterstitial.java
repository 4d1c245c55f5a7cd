/*
 * Holds the interstitial's state, which the tests see updated once a load answers, and the app's
 * listener. Start() hands AdMobADUnitId to FenroNorInterstitialAdmob, so the unit must be set
 * before calling it; until an answer comes, the flags read false and the network reads "NoUrl".
 */
package com.fenronor.sdk;

/**
 * Singleton holding the interstitial's state. The app sets AdMobADUnitId and calls Start(), then
 * shows with FenroNorInterstitialAdmob.getInstance().AdMobInterstitialShow().
 */
public class FenroNorInterstitial {
    public static FenroNorInterstitial fenroNorInterstitialInstance;
    public static FenroNorInterstitialListener interstitialListener;
    public boolean isAdmob = false;
    public Boolean isAdAvailable = false;
    public String AdNetWorkName = "NoUrl";
    public String AdMobADUnitId;

    public static FenroNorInterstitial getInstance() {

        if (fenroNorInterstitialInstance == null) {
            fenroNorInterstitialInstance = new FenroNorInterstitial();
        }
        return fenroNorInterstitialInstance;
    }

    public void Start() {
        FenroNorInterstitialAdmob.getInstance().AdMobInterstitialRequest(AdMobADUnitId);
    }
}
