package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's banner size (not the real SDK), in dp. */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
