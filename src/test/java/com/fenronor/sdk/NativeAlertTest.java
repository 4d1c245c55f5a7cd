/*
 * Checks the alert native ad. A filled load sets the flags and fills the headline, call-to-action
 * and icon views. Show() puts the ad in a dialog that its close button dismisses. A no-fill sets
 * the network to "NO" and loads again by itself. alertView looks up asset views inside
 * FenroNorNativeAlertAdmob's AlertNativeView.
 */
package com.fenronor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.formats.k;

import org.junit.Before;
import org.junit.Test;

public class NativeAlertTest extends SdkTestBase {
    @Before
    public void setUnit() {
        FenroNorNativeAlert.getInstance().AlertnativeAdUnit = "alert-unit";
    }

    private static View alertView(int id) {
        return FenroNorNativeAlertAdmob.getInstance().AlertNativeView.findViewById(id);
    }

    @Test
    public void loadsAndShowsInTheDialogUntilClosed() throws Exception {
        AdServer.stock("alert-unit", new k("Headline", null, "Install", icon()));
        FenroNorNativeAlert.getInstance().loadAlertAd();
        idle(AdServer.DELAY_MS);
        FenroNorNativeAlert alert = FenroNorNativeAlert.getInstance();
        assertTrue(alert.isAdAvailable);
        assertTrue(alert.isAdmob);
        assertEquals("AdMob", alert.AdNetWorkName);
        assertEquals("Headline", ((TextView) alertView(R.id.AlertAd_headline)).getText().toString());
        assertEquals("Install", ((TextView) alertView(R.id.AlertAd_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, alertView(R.id.AlertAd_App_icon).getVisibility());

        FenroNorNativeAlert.Show();
        assertTrue(alert.nativeDialog.isShowing());
        // The same view object in both places proves Show() moves the loaded view into the dialog
        // rather than inflating a copy.
        assertSame(alertView(R.id.AlertAd_unifiedView), alert.nativeDialog.findViewById(R.id.AlertAd_unifiedView));
        alertView(R.id.AlertAd_close).performClick();
        assertFalse(alert.nativeDialog.isShowing());
    }

    @Test
    public void noFillLoadsAgainAndMissingAssetsAreHidden() {
        FenroNorNativeAlert.getInstance().loadAlertAd();
        idle(AdServer.DELAY_MS);
        assertFalse(FenroNorNativeAlert.getInstance().isAdAvailable);
        assertEquals("NO", FenroNorNativeAlert.getInstance().AdNetWorkName);

        // No new load call is made; the answer after another DELAY_MS proves the failure retried.
        // The expected hiding differs: the call-to-action view stays in the layout as INVISIBLE,
        // while the icon view becomes GONE.
        AdServer.stock("alert-unit", new k("Headline", null, null, null));
        idle(AdServer.DELAY_MS);
        assertTrue(FenroNorNativeAlert.getInstance().isAdAvailable);
        assertEquals(View.INVISIBLE, alertView(R.id.AlertAd_call_to_action).getVisibility());
        assertEquals(View.GONE, alertView(R.id.AlertAd_App_icon).getVisibility());
    }
}
