package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.u;

/** Stand-in for the Google Mobile Ads SDK's native ad options (not the real SDK): the stand-in has no use for them. */
public class d_2 {
    public static class a_2 {
        public a_2 h(u videoOptions) {
            return this;
        }

        public a_2 b(int adChoicesPlacement) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
