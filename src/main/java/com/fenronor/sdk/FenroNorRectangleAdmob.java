/*
 * Requests one AdMob medium-rectangle banner for FenroNorRectangle's rotation and reports the
 * outcome back to it. On load it marks the rectangle available on network "AdMob" and adds the
 * banner to rectangleView. On failure it clears the flags and calls initializeRectangle.
 * removeAdmobRectangle detaches and destroys the current banner.
 */
package com.fenronor.sdk;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

/**
 * Singleton for the rectangle rotation's AdMob entries: one medium-rectangle banner at a time.
 */
public class FenroNorRectangleAdmob {
    public AdView admobRectangleView;
    public static FenroNorRectangleAdmob fenroNorRectangleAdmob;

    public static FenroNorRectangleAdmob getInstance() {

        if (fenroNorRectangleAdmob == null) {
            fenroNorRectangleAdmob = new FenroNorRectangleAdmob();
        }
        return fenroNorRectangleAdmob;
    }

    public void admobRectangleRequest(final String adUnitId) {

        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AdView banner = new AdView(FenroNor.getInstance().getFenronorActivity);
                // The banner is stored before the load answers, so removeAdmobRectangle can
                // destroy a banner whose request is still pending. AdView.destroy removes the
                // pending answer, so that banner's listener never runs.
                getInstance().admobRectangleView = banner;
                // MEDIUM_RECTANGLE is 300x250 dp, and setAdSize multiplies it by the screen
                // density: at density 2.0 the banner's minimum is 600x500 pixels.
                banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                banner.setAdUnitId(adUnitId);
                banner.setAdListener(new c_2() {
                    @Override
                    public void onAdLoaded() {
                        Log.e("FenroNorRectangle", "Admob Rectangle ADLoaded");
                        FenroNorRectangle.getInstance().isAdmob = true;
                        FenroNorRectangle.getInstance().isAdAvailable = true;
                        FenroNorRectangle.getInstance().rectangleAdNetwork = "AdMob";
                        FenroNorRectangle.getInstance().initializeRectangleView();
                        // The listener adds the final local banner it was set on, not
                        // admobRectangleView, so a late answer still adds its own banner even if
                        // the field has been replaced since.
                        FenroNorRectangle.getInstance().rectangleView.addView(banner);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Moves on to the next entry of the rotation.
                        Log.e("FenroNorRectangle", "Admob Rectangle Failed");
                        FenroNorRectangle.getInstance().isAdAvailable = false;
                        FenroNorRectangle.getInstance().isAdmob = false;
                        FenroNorRectangle.getInstance().rectangleAdNetwork = "No";
                        FenroNorRectangle.getInstance().initializeRectangle();
                    }
                });
                banner.loadAd(new e_2.a_2().d());
            }
        });
    }

    public void removeAdmobRectangle() {
        if (admobRectangleView != null) {
            if (admobRectangleView.getParent() != null) {
                ((ViewGroup) admobRectangleView.getParent()).removeView(admobRectangleView);
            }
            admobRectangleView.destroy();
            admobRectangleView = null;
        }
    }
}
