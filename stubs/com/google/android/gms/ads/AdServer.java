package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.k;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's ad servers (not the real service; nothing goes to a network). The host
 * stocks this inventory by ad unit, and every load answers from it on the main thread after
 * DELAY_MS, as a network would.
 */
public final class AdServer {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final long DELAY_MS = 500;
    private static final Map<String, k> INVENTORY = new HashMap<>();

    /** Gives the unit fill: ad is the native ad it serves, or null for an interstitial or banner unit. */
    public static void stock(String adUnitId, k ad) {
        INVENTORY.put(adUnitId, ad);
    }

    public static void clear() {
        INVENTORY.clear();
    }

    static boolean hasFill(String adUnitId) {
        return INVENTORY.containsKey(adUnitId);
    }

    static k nativeAd(String adUnitId) {
        return INVENTORY.get(adUnitId);
    }

    /** Runs the answer on the main thread after DELAY_MS; the handler can cancel it. */
    static Handler answer(Runnable answer) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(answer, DELAY_MS);
        return handler;
    }
}
