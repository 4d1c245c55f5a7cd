package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Stand-in for the Google Mobile Ads SDK's native ad (not the real SDK): the assets the host stocks in AdServer. */
public class k {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final b_2 icon;

    public k(String headline, String body, String callToAction, b_2 icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    /** Destroys the ad; the stand-in holds nothing to release. */
    public void a() {
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public b_2 f() {
        return icon;
    }

    public interface a_2 {
        void onUnifiedNativeAdLoaded(k ad);
    }

    /** An image of the ad, read from a file:// Uri. */
    public static class b_2 {
        private final Uri uri;

        public b_2(Uri uri) {
            this.uri = uri;
        }

        public Drawable a() {
            return Drawable.createFromPath(uri.getPath());
        }

        public Uri d() {
            return uri;
        }
    }
}
