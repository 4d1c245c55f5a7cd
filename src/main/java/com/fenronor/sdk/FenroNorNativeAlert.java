package com.fenronor.sdk;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Singleton holding the alert native ad's state and the dialog that shows it. The app sets
 * AlertnativeAdUnit, calls loadAlertAd() and later Show().
 */
public class FenroNorNativeAlert {
    public static FenroNorNativeAlert fenroNorNativeAlertInstance;
    public boolean isAdmob = false;
    public Boolean isAdAvailable = false;
    public String AdNetWorkName = "NoUrl";
    public Dialog nativeDialog;
    public String AlertnativeAdUnit;

    public static FenroNorNativeAlert getInstance() {

        if (fenroNorNativeAlertInstance == null) {
            fenroNorNativeAlertInstance = new FenroNorNativeAlert();
        }
        return fenroNorNativeAlertInstance;
    }

    public void loadAlertAd() {
        FenroNorNativeAlertAdmob.getInstance().AdmobAlertNativeRequest(AlertnativeAdUnit);
    }

    /**
     * Does nothing when no ad is available. Any exception is printed and swallowed.
     */
    public static void Show() {
        try {
            if (getInstance().isAdAvailable) {

                FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View alertView = FenroNorNativeAlertAdmob.getInstance().AlertNativeView;
                        if (alertView.getParent() != null) {
                            ((ViewGroup) alertView.getParent()).removeView(alertView);
                        }
                        getInstance().nativeDialog = new Dialog(FenroNor.getInstance().getFenronorActivity);
                        getInstance().nativeDialog.setContentView(alertView);
                        getInstance().nativeDialog.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
