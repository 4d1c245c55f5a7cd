/*
 * Runs every SDK entry point once against AdServer's inventory and prints the outcome. It stocks
 * four units, then starts the interstitial, alert, icon and rectangle loads together. Next it lets
 * 1000 ms of main-looper time pass, so each 500 ms answer arrives. Finally it shows each ad and
 * prints its flags.
 */
package com.fenronor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.formats.k;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The example: a host app that uses every job of the SDK and prints what came back. Run it with
 * mvn -B test -Dtest=ExampleApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class ExampleApp extends SdkTestBase {

    @Test
    public void run() throws Exception {
        // Makes any AsyncTask the SDK starts run inline, so it completes within the looper time
        // that idle() advances.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // The stand-in's inventory: what Google's ad servers would answer for each unit.
        k.b_2 icon = icon();
        // A null ad still gives the unit fill, because AdServer.hasFill checks only that the key
        // is present.
        AdServer.stock("interstitial-unit", null);
        AdServer.stock("alert-unit", new k("Alert headline", null, "Install", icon));
        AdServer.stock("icon-unit", new k("Icon headline", "Icon body", "Open", icon));
        AdServer.stock("rectangle-unit", null);

        FenroNorInterstitial.getInstance().AdMobADUnitId = "interstitial-unit";
        FenroNorInterstitial.getInstance().Start();
        FenroNorNativeAlert.getInstance().AlertnativeAdUnit = "alert-unit";
        FenroNorNativeAlert.getInstance().loadAlertAd();
        FenroNorNativeIconAdmob.getInstance().AdmobIconNativeRequest("icon-unit");
        FenroNorRectangle rectangle = FenroNorRectangle.getInstance();
        // Rotation order: AdMob first with unit rectangle-unit, then FenroNor, whose house ad
        // loads rectangleRequestStr.
        rectangle.rectangleKeyArray = new JSONArray("[\"AdMob\", \"FenroNor\"]");
        rectangle.rectangleValueArray = new JSONArray("[\"rectangle-unit\", \"\"]");
        rectangle.rectangleRequestStr = "http://localhost/house-ad";
        rectangle.Start();
        idle(1000);

        FenroNorInterstitial interstitial = FenroNorInterstitial.getInstance();
        System.out.println("Interstitial: available=" + interstitial.isAdAvailable + " admob=" + interstitial.isAdmob + " network=" + interstitial.AdNetWorkName);
        FenroNorInterstitialAdmob.getInstance().AdMobInterstitialShow();
        System.out.println("Interstitial after show: network=" + interstitial.AdNetWorkName);

        FenroNorNativeAlert.Show();
        TextView headline = FenroNorNativeAlertAdmob.getInstance().AlertNativeView.findViewById(R.id.AlertAd_headline);
        System.out.println("Alert: network=" + FenroNorNativeAlert.getInstance().AdNetWorkName + " headline=" + headline.getText() + " dialog showing=" + FenroNorNativeAlert.getInstance().nativeDialog.isShowing());

        Bitmap saved = BitmapFactory.decodeFile(FenroNorNativeIconAdmob.getIconADPath());
        System.out.println("Icon: loaded=" + FenroNorNativeIconAdmob.isLoaded() + " path=" + FenroNorNativeIconAdmob.getIconADPath() + " size=" + saved.getWidth() + "x" + saved.getHeight());
        FenroNorNativeIconAdmob.Show();
        // Robolectric records the started intent instead of creating the activity, so
        // getNextStartedActivity reads back which class Show() asked for.
        System.out.println("Icon Show() started " + shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The rectangle's view is attached to the host before it is read, the same way
        // RectangleTest shows it before the rotation advances.
        host.setContentView(FenroNorRectangle.loadView());
        System.out.println("Rectangle: loaded=" + FenroNorRectangle.isLoaded() + " network=" + rectangle.rectangleAdNetwork + " views=" + rectangle.rectangleView.getChildCount());
    }
}
