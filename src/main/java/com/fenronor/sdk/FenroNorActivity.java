/*
 * Hosts the icon native ad full-screen: when getAdsActivity is 3, onCreate makes
 * FenroNorNativeIconAdmob's IconNativeView its content; for any other value it sets no content.
 */
package com.fenronor.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen activity for the SDK's ads. getAdsActivity 3 shows the icon native ad's view.
 */
public class FenroNorActivity extends Activity {
    public static FenroNorActivity fenroNorActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fenroNorActivity = this;
        if (FenroNor.getInstance().getAdsActivity == 3) {
            View iconView = FenroNorNativeIconAdmob.getInstance().IconNativeView;
            // A view may have only one parent, so it is detached first, for example from an
            // earlier instance of this activity.
            if (iconView.getParent() != null) {
                ((ViewGroup) iconView.getParent()).removeView(iconView);
            }
            setContentView(iconView);
        }
    }
}
