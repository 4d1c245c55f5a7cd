/*
 * Checks the rectangle rotation over the keys AdMob then FenroNor. The banner loads first. Once
 * the view is on screen, the refresh timer swaps in the house-ad WebView and detaches the banner,
 * and Hidden() stops the rotation. An unknown key loads nothing until initializeRectangle is
 * called again, and an AdMob no-fill moves on to the next entry.
 */
package com.fenronor.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

public class RectangleTest extends SdkTestBase {
    private FenroNorRectangle rectangle;

    @Before
    public void setArrays() {
        rectangle = FenroNorRectangle.getInstance();
        rectangle.rectangleKeyArray = new JSONArray(asList("AdMob", "FenroNor"));
        rectangle.rectangleValueArray = new JSONArray(asList("rectangle-unit", ""));
        rectangle.rectangleRequestStr = "http://localhost/house-ad";
    }

    @Test
    public void rotatesWhileShownAndStopsWhenHidden() {
        // With both timers at 4, idling 4000 ms is expected to bring exactly one rotation to the
        // next key.
        rectangle.rectangleserverRefreshTimer = 4;
        rectangle.rectangleRefreshTimer = 4;
        AdServer.stock("rectangle-unit", null);
        rectangle.Start();
        idle(AdServer.DELAY_MS);
        assertTrue(FenroNorRectangle.isLoaded());
        assertEquals("AdMob", rectangle.rectangleAdNetwork);
        AdView banner = FenroNorRectangleAdmob.getInstance().admobRectangleView;
        assertSame(rectangle.rectangleView, banner.getParent());

        host.setContentView(FenroNorRectangle.loadView());
        idle(4000);
        assertEquals("FenroNor", rectangle.rectangleAdNetwork);
        WebView houseAd = FenroNorRectangleAdView.getInstance().fenroNorRectangleView;
        assertEquals("http://localhost/house-ad", shadowOf(houseAd).getLastLoadedUrl());
        assertSame(rectangle.rectangleView, houseAd.getParent());
        assertNull(banner.getParent());

        FenroNorRectangle.Hidden();
        // After Hidden(), 10000 ms, more than two rounds, leaves the network unchanged and
        // rectangleRefreshTimer still at 4.
        idle(10000);
        assertEquals("FenroNor", rectangle.rectangleAdNetwork);
        assertEquals(4, rectangle.rectangleRefreshTimer);
    }

    @Test
    public void unknownKeyLoadsNothingAndNoFillMovesOn() {
        // "Banner" matches neither handler, so Start() loads nothing. The later
        // initializeRectangle reaches AdMob, which is unstocked here and fails with no fill. That
        // failure calls initializeRectangle again, which lands on FenroNor.
        rectangle.rectangleKeyArray = new JSONArray(asList("Banner", "AdMob", "FenroNor"));
        rectangle.rectangleValueArray = new JSONArray(asList("", "rectangle-unit", ""));
        rectangle.Start();
        idle(AdServer.DELAY_MS);
        assertFalse(FenroNorRectangle.isLoaded());
        assertNull(FenroNorRectangle.loadView());

        rectangle.initializeRectangle();
        idle(AdServer.DELAY_MS);
        assertTrue(FenroNorRectangle.isLoaded());
        assertEquals("FenroNor", rectangle.rectangleAdNetwork);
    }
}
