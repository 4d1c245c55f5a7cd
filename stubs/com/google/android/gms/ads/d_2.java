package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.k;

/** Stand-in for the Google Mobile Ads SDK's native ad loader (not the real SDK): it loads from AdServer's inventory. */
public class d_2 {
    private final a_2 builder;

    private d_2(a_2 builder) {
        this.builder = builder;
    }

    /** Loads one native ad: the unit's ad, else the failure listener hears no fill. */
    public void a(e_2 request) {
        AdServer.answer(() -> {
            k ad = AdServer.nativeAd(builder.adUnitId);
            if (ad != null) {
                builder.loadedListener.onUnifiedNativeAdLoaded(ad);
            } else {
                builder.adListener.onAdFailedToLoad(AdServer.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class a_2 {
        private final String adUnitId;
        private k.a_2 loadedListener;
        private c_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 e(k.a_2 listener) {
            loadedListener = listener;
            return this;
        }

        public a_2 f(c_2 listener) {
            adListener = listener;
            return this;
        }

        public a_2 g(com.google.android.gms.ads.formats.d_2 options) {
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
