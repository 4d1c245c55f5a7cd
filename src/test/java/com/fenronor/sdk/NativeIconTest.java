/*
 * Checks the icon native ad. A filled load saves the ad's image as FenroNorIconAD.png in the
 * host's files directory and fills the headline and body views. Show() then starts
 * FenroNorActivity, which displays that same view and finishes when closed. Calling Show() before
 * a load, a no-fill, and an icon pointing at a missing file each leave isLoaded false and start
 * nothing.
 */
package com.fenronor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.formats.k;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

public class NativeIconTest extends SdkTestBase {

    @Before
    public void runImageTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void savesTheIconAndShowsTheAdInFenroNorActivity() throws Exception {
        AdServer.stock("icon-unit", new k("Headline", "Body", "Open", icon()));
        FenroNorNativeIconAdmob.getInstance().AdmobIconNativeRequest("icon-unit");
        idle(AdServer.DELAY_MS);
        assertTrue(FenroNorNativeIconAdmob.isLoaded());
        String path = new File(host.getFilesDir(), "FenroNorIconAD.png").getAbsolutePath();
        assertEquals(path, FenroNorNativeIconAdmob.getIconADPath());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image is 200x200 although icon() writes 64x32, so the test expects the icon to
        // be scaled when saved.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
        View view = FenroNorNativeIconAdmob.getInstance().IconNativeView;
        assertEquals("Headline", ((TextView) view.findViewById(R.id.IconAd_headline)).getText().toString());
        assertEquals("Body", ((TextView) view.findViewById(R.id.IconAd_body)).getText().toString());

        FenroNorNativeIconAdmob.Show();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity only returns the intent. Building FenroNorActivity from it runs
        // onCreate, which sets this view only if Show() left getAdsActivity at 3.
        FenroNorActivity shown = Robolectric.buildActivity(FenroNorActivity.class, intent).setup().get();
        assertSame(view, ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0));
        view.findViewById(R.id.IconAd_close).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void showBeforeALoadNoFillAndAFailedIconStartNothing() {
        // Neither this early Show() nor the later one may start an activity. A single check at the
        // end covers all of them, because any started intent would still be queued for
        // getNextStartedActivity.
        FenroNorNativeIconAdmob.Show();
        FenroNorNativeIconAdmob.getInstance().AdmobIconNativeRequest("icon-unit");
        idle(AdServer.DELAY_MS);
        assertFalse(FenroNorNativeIconAdmob.isLoaded());

        AdServer.stock("icon-unit", new k("Headline", "Body", "Open", new k.b_2(Uri.fromFile(new File(host.getCacheDir(), "missing.png")))));
        FenroNorNativeIconAdmob.getInstance().AdmobIconNativeRequest("icon-unit");
        idle(AdServer.DELAY_MS);
        assertFalse(FenroNorNativeIconAdmob.isLoaded());
        FenroNorNativeIconAdmob.Show();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
