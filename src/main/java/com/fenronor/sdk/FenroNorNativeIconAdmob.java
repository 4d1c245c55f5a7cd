/*
 * Loads a native ad for an icon placement, downloads an image from it on a background task, scales
 * it to 200x200 and saves it as a PNG in the app's files directory. The download's result is what
 * controls availability: isAdAvailable turns true only when the task returns a file, not when the
 * ad loads, and a load failure sets it false. Show checks that flag, sets FenroNor's
 * getAdsActivity to 3 and starts FenroNorActivity, which the inflated ad_view's close button later
 * finishes. The ad object, its inflated view, the flag and the saved path all live in one shared
 * instance.
 */
package com.fenronor.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.k;
import com.google.android.gms.ads.u;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Singleton for the icon native ad. It loads the ad, saves an image from it to a file, and shows
 * it through FenroNorActivity.
 */
public class FenroNorNativeIconAdmob {

    public k IconNativeAd;
    public View IconNativeView;
    public static FenroNorNativeIconAdmob fenroNorIconNativeAdmob;
    /**
     * A boxed Boolean that starts false; only onPostExecute sets it true, and only with a non-null
     * file.
     */
    public Boolean isAdAvailable = false;
    public String IconPath;

    public static boolean isLoaded() {
        return getInstance().isAdAvailable;
    }

    /**
     * Does nothing while no image is saved; any exception while starting the activity is caught
     * and printed.
     */
    public static void Show() {
        try {
            if (isLoaded()) {

                FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set on the FenroNor singleton before startActivity, so the value is
                        // already in place when the new activity runs.
                        FenroNor.getInstance().getAdsActivity = 3;
                        Intent intent = new Intent(FenroNor.getInstance().getFenronorActivity, FenroNorActivity.class);
                        FenroNor.getInstance().getFenronorActivity.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null until the first download completes. After that it is always the same path,
     * FenroNorIconAD.png in the files directory.
     */
    public static String getIconADPath() {
        return getInstance().IconPath;
    }

    public static FenroNorNativeIconAdmob getInstance() {

        if (fenroNorIconNativeAdmob == null) {
            fenroNorIconNativeAdmob = new FenroNorNativeIconAdmob();
        }
        return fenroNorIconNativeAdmob;
    }

    public void AdmobIconNativeRequest(final String nativeAdUnit) {

        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                d_2.a_2 builder = new d_2.a_2(FenroNor.getInstance().getFenronorActivity, nativeAdUnit);

                builder.e(new k.a_2() {

                    @Override
                    public void onUnifiedNativeAdLoaded(k NativeAd) {

                        // The previous ad gets a() called on it before the field moves on to the
                        // new one.
                        if (getInstance().IconNativeAd != null) {
                            getInstance().IconNativeAd.a();
                        }
                        getInstance().IconNativeAd = NativeAd;


                        try {

                            // The download starts before the view is built. If f() returns null,
                            // the execute line throws, the catch prints it and no task starts, so
                            // isAdAvailable keeps whatever value it had from an earlier ad.
                            DownloadsImage downloadsImage = new DownloadsImage(getInstance().IconNativeAd.d());
                            downloadsImage.execute(getInstance().IconNativeAd.f().d());

                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        // The view is inflated without a parent and is rebuilt on every load,
                        // whether or not the download succeeded.
                        getInstance().IconNativeView = FenroNor.getInstance().getFenronorActivity.getLayoutInflater().inflate(R.layout.ad_view, null);
                        UnifiedNativeAdView adView = getInstance().IconNativeView.findViewById(R.id.IconAd_unifiedView);
                        populateUnifiedNativeAdView(NativeAd, adView);
                        ImageView closeAd = getInstance().IconNativeView.findViewById(R.id.IconAd_close);
                        closeAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Finishes the activity through the static fenroNorActivity
                                // field, so it acts on whichever instance that field holds.
                                FenroNorActivity.fenroNorActivity.finish();
                            }
                        });
                    }
                });
                u.a_2 videoOptionsBuilder = new u.a_2();
                videoOptionsBuilder.b(true);
                u videoOptions = videoOptionsBuilder.a();

                com.google.android.gms.ads.formats.d_2 nativeAdOptions = new com.google.android.gms.ads.formats.d_2.a_2()
                        .h(videoOptions)
                        .b(0)
                        .a();

                builder.g(nativeAdOptions);

                builder.f(new c_2() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failure only clears the flag; IconPath keeps the last saved path.
                        getInstance().isAdAvailable = false;
                        Log.e("FenroNor", "IconAd FailToLoad");
                    }
                });

                e_2 adRequest = new e_2.a_2().d();
                builder.a().a(adRequest);


            }
        });
    }

    /**
     * Works like the alert version but also binds a media view and a body text. The body and
     * call-to-action become INVISIBLE when missing, keeping their space, while a missing icon is
     * GONE.
     */
    public void populateUnifiedNativeAdView(k nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.IconAd_media));

        adView.setHeadlineView(adView.findViewById(R.id.IconAd_headline));
        adView.setBodyView(adView.findViewById(R.id.IconAd_body));
        adView.setCallToActionView(adView.findViewById(R.id.IconAd_call_to_action));
        adView.setIconView(adView.findViewById(R.id.IconAd_App_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        // Hide the call to action when the ad has none.

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());

        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());

            adView.getIconView().setVisibility(View.VISIBLE);
        }



        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * doInBackground runs on a worker thread, and onPostExecute runs on the UI thread with the
     * File it returned.
     */
    static class DownloadsImage extends AsyncTask<Uri, Void, File> {
        public String IconUrl;

        public DownloadsImage(String iconUrl) {
            this.IconUrl = iconUrl;
        }

        @Override
        public File doInBackground(Uri... uris) {
            // A malformed URL leaves icon null; openConnection then throws, the catch below
            // swallows it and iconImage stays null.
            URL icon = null;
            try {
                icon = new URL(uris[0].toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Bitmap iconImage = null;
            try {
                InputStream iconStream = icon.openConnection().getInputStream();
                iconImage = BitmapFactory.decodeStream(iconStream);
                iconStream.close();
                // The bitmap is stretched to exactly 200x200 without keeping its aspect ratio. If
                // decodeStream returned null, this call throws and iconImage stays null.
                iconImage = Bitmap.createScaledBitmap(iconImage, 200, 200, false);
            } catch (Exception e) {

                e.printStackTrace();
            }

            FileOutputStream fos = null;
            File filesDir = FenroNor.getInstance().getFenronorActivity.getFilesDir();

            File iconFile = new File(filesDir, "FenroNorIconAD.png");
            // The old file is removed first, so after a failed run no image from an earlier ad is
            // left at this path.
            if (iconFile.exists()) {
                iconFile.delete();
            }
            try {
                // If opening fails, fos stays null and the compress call below throws, which takes
                // the delete-and-return-null path.
                fos = new FileOutputStream(iconFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // PNG is lossless, so the quality value 100 has no effect. When no image was
                // fetched or written, the empty file is deleted and null is returned.
                iconImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                iconFile.delete();
                return null;
            }

            // Reached only when compress, flush and close all succeeded, so the file holds the new
            // image.
            return iconFile;
        }

        @Override
        public void onPostExecute(final File file) {
            super.onPostExecute(file);
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this at once.
            // isAdAvailable and IconPath are set together; a null file clears isAdAvailable.
            FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getInstance().isAdAvailable = file != null;
                    if (file != null) {
                        getInstance().IconPath = file.getAbsolutePath();
                    }
                }
            });

        }
    }
}
