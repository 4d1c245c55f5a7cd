package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's video options (not the real SDK): it serves no video. */
public class u {
    public static class a_2 {
        public a_2 b(boolean startMuted) {
            return this;
        }

        public u a() {
            return new u();
        }
    }
}
