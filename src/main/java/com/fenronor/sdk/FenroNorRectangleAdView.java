/*
 * Loads the rectangle rotation's house ad. fenroNorRectangleRequest builds a WebView for
 * FenroNorRectangle's rectangleRequestStr on the UI thread, marks the rectangle available on
 * network "FenroNor" and adds the WebView to rectangleView. removeFenroNorRectangle detaches and
 * destroys that WebView.
 */
package com.fenronor.sdk;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Singleton for the rectangle rotation's FenroNor entries: the house ad at rectangleRequestStr,
 * shown in a WebView.
 */
public class FenroNorRectangleAdView {
    public WebView fenroNorRectangleView;
    public static FenroNorRectangleAdView fenroNorRectangleAdView;

    public static FenroNorRectangleAdView getInstance() {

        if (fenroNorRectangleAdView == null) {
            fenroNorRectangleAdView = new FenroNorRectangleAdView();
        }
        return fenroNorRectangleAdView;
    }

    public void fenroNorRectangleRequest() {

        // Creating a WebView and changing the view tree belong on the UI thread, so the whole step
        // is posted there.
        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().fenroNorRectangleView = new WebView(FenroNor.getInstance().getFenronorActivity);
                getInstance().fenroNorRectangleView.loadUrl(FenroNorRectangle.getInstance().rectangleRequestStr);
                FenroNorRectangle.getInstance().isAdmob = false;
                // There is no load callback on this path: the rectangle counts as available as
                // soon as the URL is requested, whether or not the page loads.
                FenroNorRectangle.getInstance().isAdAvailable = true;
                FenroNorRectangle.getInstance().rectangleAdNetwork = "FenroNor";
                FenroNorRectangle.getInstance().initializeRectangleView();
                FenroNorRectangle.getInstance().rectangleView.addView(getInstance().fenroNorRectangleView);
            }
        });
    }

    public void removeFenroNorRectangle() {
        // The field is null once removed, so a second call does nothing.
        if (fenroNorRectangleView != null) {
            if (fenroNorRectangleView.getParent() != null) {
                ((ViewGroup) fenroNorRectangleView.getParent()).removeView(fenroNorRectangleView);
            }
            fenroNorRectangleView.destroy();
            fenroNorRectangleView = null;
        }
    }
}
