/*
 * Checks the interstitial's cycle against AdServer's inventory. A filled load sets the flags and
 * network "AdMob". Showing opens a dialog, and closing it brings a new load. A no-fill clears the
 * flags, reports error 3 and asks again. The listener set in listen() records each callback, so
 * the tests assert on the order of events.
 */
package com.fenronor.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class InterstitialTest extends SdkTestBase {
    /**
     * Holds one string per callback, in arrival order; a failure records its code, for example
     * "failed 3" for no fill.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void listen() {
        FenroNorInterstitial.getInstance().AdMobADUnitId = "interstitial-unit";
        FenroNorInterstitial.interstitialListener = new FenroNorInterstitialListener() {
            public void onInterstitialAdLoaded() {
                heard.add("loaded");
            }

            public void onInterstitialFailedToLoad(int errorCode) {
                heard.add("failed " + errorCode);
            }

            public void onInterstitialAdOpened() {
                heard.add("opened");
            }

            public void onInterstitialAdClosed() {
                heard.add("closed");
            }
        };
    }

    @Test
    public void loadsShowsAndStartsAgainWhenClosed() {
        AdServer.stock("interstitial-unit", null);
        FenroNorInterstitial.getInstance().Start();
        idle(AdServer.DELAY_MS);
        FenroNorInterstitial interstitial = FenroNorInterstitial.getInstance();
        assertTrue(interstitial.isAdAvailable);
        assertTrue(interstitial.isAdmob);
        assertEquals("AdMob", interstitial.AdNetWorkName);

        FenroNorInterstitialAdmob.getInstance().AdMobInterstitialShow();
        assertEquals("NoUrl", interstitial.AdNetWorkName);
        // The test expects the ad in the latest Dialog, and clicking the content's first child
        // closes it.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("loaded", "opened", "closed"), heard);

        // There is no further Start() call here, so the second "loaded" after another 500 ms shows
        // that closing the ad starts the next load.
        idle(AdServer.DELAY_MS);
        assertEquals(asList("loaded", "opened", "closed", "loaded"), heard);
    }

    @Test
    public void noFillClearsTheFlagsAndAsksAgain() {
        // Showing before any load must not open a dialog.
        FenroNorInterstitialAdmob.getInstance().AdMobInterstitialShow();
        assertNull(ShadowDialog.getLatestDialog());

        // Set to true beforehand, so the assertions below prove the no-fill answer clears it.
        FenroNorInterstitial.getInstance().isAdAvailable = true;
        FenroNorInterstitial.getInstance().Start();
        idle(AdServer.DELAY_MS);
        assertFalse(FenroNorInterstitial.getInstance().isAdAvailable);
        assertFalse(FenroNorInterstitial.getInstance().isAdmob);
        assertEquals(asList("failed 3"), heard);

        // The unit is stocked only now, and Start is not called again, so the later "loaded"
        // proves a no-fill retries by itself.
        AdServer.stock("interstitial-unit", null);
        idle(AdServer.DELAY_MS);
        assertEquals(asList("failed 3", "loaded"), heard);
    }
}
