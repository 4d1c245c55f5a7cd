/*
 * Shared setup for the Robolectric tests. Before each test it nulls every static SDK singleton and
 * the listener, empties AdServer's inventory, and builds a fresh host Activity for FenroNor.
 * idle() advances the paused main looper by simulated time, which is how the tests let AdServer's
 * delayed answers arrive.
 */
package com.fenronor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.formats.k;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Empties the SDK's singletons and the stand-in's inventory, and hands the SDK a host activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected Activity host;

    @Before
    public void resetSdk() {
        // Each getInstance() creates its instance lazily and keeps it, so without nulling these,
        // state and views from one test would carry into the next.
        FenroNor.fenroNorInstance = null;
        FenroNorInterstitial.fenroNorInterstitialInstance = null;
        FenroNorInterstitial.interstitialListener = null;
        FenroNorInterstitialAdmob.gazAdMobInterstitialInstance = null;
        FenroNorNativeAlert.fenroNorNativeAlertInstance = null;
        FenroNorNativeAlertAdmob.fenroNorNativeAlertAdmob = null;
        FenroNorNativeIconAdmob.fenroNorIconNativeAdmob = null;
        FenroNorActivity.fenroNorActivity = null;
        FenroNorRectangle.fenroNorRectangleInstance = null;
        FenroNorRectangleAdmob.fenroNorRectangleAdmob = null;
        FenroNorRectangleAdView.fenroNorRectangleAdView = null;
        AdServer.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // This must follow the reset of fenroNorInstance above; otherwise the activity would go to
        // an instance that is about to be discarded.
        FenroNor.getInstance().getFenronorActivity = host;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An ad image: a 64x32 PNG file. */
    protected k.b_2 icon() throws IOException {
        File png = new File(host.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // 100 is the quality argument, which PNG, being lossless, ignores.
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new k.b_2(Uri.fromFile(png));
    }
}
