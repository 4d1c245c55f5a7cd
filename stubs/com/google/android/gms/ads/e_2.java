package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad request (not the real SDK): it carries nothing. */
public class e_2 {
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
