package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad (not the real SDK): it loads from
 * AdServer's inventory and shows a plain full-screen dialog with a Close button.
 */
public class l {
    private final Context context;
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads; the answer goes to the listener set by then. */
    public void c(e_2 request) {
        AdServer.answer(() -> {
            loaded = AdServer.hasFill(adUnitId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdServer.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad once; closing the dialog tells the listener. */
    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
