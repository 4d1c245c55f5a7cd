/*
 * Loads native ads for an alert dialog that FenroNorNativeAlert owns, and builds the alert_adview
 * layout for each ad. The layout gets a headline, an optional call-to-action and icon, and a close
 * image that dismisses that class's nativeDialog. On a load, the FenroNorNativeAlert flags and the
 * name "AdMob" are set, the previous ad gets a() called on it, and the new ad and its view are
 * stored in this singleton's fields. On a failure, the flags are cleared, the name becomes "NO"
 * and loadAlertAd is called.
 */
package com.fenronor.sdk;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.k;
import com.google.android.gms.ads.u;

public class FenroNorNativeAlertAdmob {
    /**
     * Only the latest ad stays referenced; the previous one has a() called on it before it is
     * overwritten.
     */
    public k AlertNativeAd;
    public static FenroNorNativeAlertAdmob fenroNorNativeAlertAdmob;
    /**
     * Rebuilt on every load and inflated without a parent, so whoever displays it must attach it.
     */
    public View AlertNativeView;

    public static FenroNorNativeAlertAdmob getInstance() {

        if (fenroNorNativeAlertAdmob == null) {
            fenroNorNativeAlertAdmob = new FenroNorNativeAlertAdmob();
        }
        return fenroNorNativeAlertAdmob;
    }

    /**
     * Builds and sends the request on the UI thread. A failed load asks FenroNorNativeAlert to
     * load again.
     */
    public void AdmobAlertNativeRequest(final String AlertnativeAdUnit) {

        Log.e("AdmobAlertNativeRequest",AlertnativeAdUnit);

        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loader is built against the activity that FenroNor holds when the runnable
                // runs.
                d_2.a_2 builder = new d_2.a_2(FenroNor.getInstance().getFenronorActivity, AlertnativeAdUnit);

                builder.e(new k.a_2() {
                    @Override
                    public void onUnifiedNativeAdLoaded(k NativeAd) {
                        // Availability is set before the view is built, so a reader of the flags
                        // can briefly see true while AlertNativeView still holds the previous ad's
                        // view.
                        FenroNorNativeAlert.getInstance().isAdmob = true;
                        FenroNorNativeAlert.getInstance().isAdAvailable = true;
                        FenroNorNativeAlert.getInstance().AdNetWorkName = "AdMob";
                        if (getInstance().AlertNativeAd != null) {
                            getInstance().AlertNativeAd.a();
                        }

                        getInstance().AlertNativeAd = NativeAd;

                        // The null root leaves the inflated view detached, free to be added to a
                        // dialog later.
                        getInstance().AlertNativeView = FenroNor.getInstance().getFenronorActivity.getLayoutInflater().inflate(R.layout.alert_adview, null);
                        UnifiedNativeAdView adView = getInstance().AlertNativeView.findViewById(R.id.AlertAd_unifiedView);
                        populateUnifiedNativeAdView(NativeAd, adView);
                        ImageView closeAd = getInstance().AlertNativeView.findViewById(R.id.AlertAd_close);
                        closeAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The isShowing check stops a second tap from dismissing a dialog
                                // that is already gone; nativeDialog itself must not be null when
                                // the button is tapped.
                                if (FenroNorNativeAlert.getInstance().nativeDialog.isShowing()) {
                                    FenroNorNativeAlert.getInstance().nativeDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                u.a_2 videoOptionsBuilder = new u.a_2();
                videoOptionsBuilder.b(true);
                u videoOptions = videoOptionsBuilder.a();

                // The options and the failure listener are registered on the builder before a()
                // builds the loader, so the request sent below uses them.
                com.google.android.gms.ads.formats.d_2 nativeAdOptions = new com.google.android.gms.ads.formats.d_2.a_2()
                        .h(videoOptions)
                        .b(0)
                        .a();

                builder.g(nativeAdOptions);

                builder.f(new c_2() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        FenroNorNativeAlert.getInstance().isAdAvailable = false;
                        FenroNorNativeAlert.getInstance().isAdmob = false;
                        FenroNorNativeAlert.getInstance().AdNetWorkName = "NO";
                        // loadAlertAd is called straight from the failure callback after the flags
                        // are cleared, so any new request it makes starts from a "not available"
                        // state.
                        FenroNorNativeAlert.getInstance().loadAlertAd();
                        Log.e("FenroNor", "AlertAd FailToLoad");

                    }
                });

                e_2 adRequest = new e_2.a_2().d();
                // The request is sent last, after the load callback, options and failure listener
                // are all in place.
                builder.a().a(adRequest);

            }
        });


    }

    /**
     * Each view is looked up by id and registered on adView first, then filled from the ad, and
     * setNativeAd comes last, after all assets are in place.
     */
    public void populateUnifiedNativeAdView(k nativeAd, UnifiedNativeAdView adView) {

        adView.setIconView(adView.findViewById(R.id.AlertAd_App_icon));

        adView.setHeadlineView(adView.findViewById(R.id.AlertAd_headline));
        adView.setCallToActionView(adView.findViewById(R.id.AlertAd_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());


        // Hide the call to action when the ad has none.

        if (nativeAd.d() == null) {
            // INVISIBLE keeps the button's space in the layout, so the headline does not shift
            // when there is no call-to-action.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());

        }

        if (nativeAd.f() == null) {
            // GONE, unlike the button above, removes the icon's space so the layout closes around
            // it.
            adView.getIconView().setVisibility(View.GONE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());

            adView.getIconView().setVisibility(View.VISIBLE);

        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }


}
