package com.fenronor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.formats.k;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The example: a host app that uses every job of the SDK and prints what came back. Run it with
 * mvn -B test -Dtest=ExampleApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        FenroNor.getInstance().getFenronorActivity = app;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // The stand-in's inventory: what Google's ad servers would answer for each unit.
        File png = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        k.b_2 icon = new k.b_2(Uri.fromFile(png));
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
        rectangle.rectangleKeyArray = new JSONArray("[\"AdMob\", \"FenroNor\"]");
        rectangle.rectangleValueArray = new JSONArray("[\"rectangle-unit\", \"\"]");
        rectangle.rectangleRequestStr = "http://localhost/house-ad";
        rectangle.Start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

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
        System.out.println("Icon Show() started " + shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        app.setContentView(FenroNorRectangle.loadView());
        System.out.println("Rectangle: loaded=" + FenroNorRectangle.isLoaded() + " network=" + rectangle.rectangleAdNetwork + " views=" + rectangle.rectangleView.getChildCount());
    }
}
