package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (not the real SDK): it loads from
 * AdServer's inventory and shows a plain grey box of its size.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private c_2 listener;
    private Handler pending;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFB0BEC5);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(e_2 request) {
        pending = AdServer.answer(() -> {
            if (AdServer.hasFill(adUnitId)) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdServer.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** A destroyed banner hears no answer. */
    public void destroy() {
        if (pending != null) {
            pending.removeCallbacksAndMessages(null);
        }
    }
}
