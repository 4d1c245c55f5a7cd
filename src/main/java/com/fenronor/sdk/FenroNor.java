package com.fenronor.sdk;

import android.app.Activity;

/**
 * Singleton holding what the app hands over: its Activity, on which every ad is requested and
 * shown, and getAdsActivity, which tells FenroNorActivity what to show.
 */
public class FenroNor {
    public static FenroNor fenroNorInstance;
    public Activity getFenronorActivity;
    public int getAdsActivity;

    public static FenroNor getInstance() {

        if (fenroNorInstance == null) {
            fenroNorInstance = new FenroNor();
        }
        return fenroNorInstance;
    }
}
