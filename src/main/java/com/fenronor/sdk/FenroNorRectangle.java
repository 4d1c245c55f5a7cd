/*
 * Rotates one rectangle ad slot through a list of networks held in two parallel JSON arrays.
 * rectangleKeyArray names the network for each entry ("AdMob" or "FenroNor"), and
 * rectangleValueArray holds the value passed to the AdMob request for the same index. Start
 * requests the next entry and starts a repeating 2-second timer. Each tick where the current
 * network's view is on screen takes 2 off rectangleRefreshTimer, and when it reaches zero the
 * timer is reloaded from rectangleserverRefreshTimer and the next entry is requested.
 * rectangleView is a container the host gets from loadView and toggles with show and Hidden.
 */
package com.fenronor.sdk;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONException;

public class FenroNorRectangle {
    public static FenroNorRectangle fenroNorRectangleInstance;
    /**
     * Starts at -1 so the first call to initializeRectangle moves it to index 0.
     */
    public int rectangleRequestCount = -1;
    public JSONArray rectangleValueArray;
    public JSONArray rectangleKeyArray;
    public String rectangleAdNetwork = "No";
    public String rectangleRequestStr = "NoUrl";
    public CountDownTimer rectanglecountDownTimer = null;
    /**
     * 3600000 ms is one hour; onFinish restarts the timer, so ticks keep coming for as long as the
     * process runs.
     */
    public long rectanglecountDownTimerLimit = 3600000;
    public boolean isAdmob = false;
    public long rectangleRefreshTimer;
    public long rectangleserverRefreshTimer;
    public RelativeLayout rectangleView;
    public Boolean isAdAvailable = false;

    public static FenroNorRectangle getInstance() {

        if (fenroNorRectangleInstance == null) {
            fenroNorRectangleInstance = new FenroNorRectangle();
        }
        return fenroNorRectangleInstance;
    }

    public static void Hidden() {
        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().rectangleView != null) {
                    getInstance().rectangleView.setVisibility(View.GONE);
                }
            }
        });
    }

    public static boolean isLoaded() {
        return getInstance().isAdAvailable;
    }

    /**
     * Detaches the container from any current parent so the caller can add it somewhere new;
     * returns null until initializeRectangleView has run.
     */
    public static RelativeLayout loadView() {

        if (getInstance().rectangleView != null) {
            if (getInstance().rectangleView.getParent() != null) {
                ((ViewGroup) getInstance().rectangleView.getParent()).removeView(getInstance().rectangleView);
            }
            getInstance().rectangleView.setVisibility(View.VISIBLE);
            return getInstance().rectangleView;
        }
        return null;
    }

    private void rectangleRenderInView() {
        // Each call comes from a 2000 ms tick, so subtracting 2 counts seconds of on-screen time.
        // With a server value of 30, the next entry is requested after 15 shown ticks.
        rectangleRefreshTimer = rectangleRefreshTimer-2;

        Log.e("FenroNorRectangle", "rectangleRefreshTimer" + rectangleRefreshTimer);
        // Using <= rather than == also handles odd values: starting from 5 the count goes 3, 1, -1
        // and still triggers.
        if (rectangleRefreshTimer <= 0) {
            rectangleRefreshTimer = rectangleserverRefreshTimer;
            initializeRectangle();

            Log.e("FenroNorRectangle", "rectangle Chnage");

        }
    }

    public static void show() {
        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().rectangleView != null) {
                    getInstance().rectangleView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void Start() {
        initializeRectangle();
        rectangleStartTimer();

    }

    private void rectangleStartTimer() {
        // The null guard makes repeated Start calls reuse the running timer instead of stacking
        // more timers.
        if (rectanglecountDownTimer == null) {
            rectanglecountDownTimer = new CountDownTimer(rectanglecountDownTimerLimit, 2000) {
                public void onTick(long millisUntilFinished) {
                    // Count down the refresh timer only while the current rectangle is on screen
                    String adnetwork = FenroNorRectangle.getInstance().rectangleAdNetwork;
                    // With these plain-word patterns, matches() behaves as an exact string
                    // comparison.
                    if (adnetwork.matches("FenroNor")) {
                        if (FenroNorRectangleAdView.getInstance().fenroNorRectangleView != null) {
                            if (FenroNorRectangleAdView.getInstance().fenroNorRectangleView.isShown()) {
                                FenroNorRectangle.this.rectangleRenderInView();
                            }

                        }
                    } else if (adnetwork.matches("AdMob")) {

                        if (FenroNorRectangleAdmob.getInstance().admobRectangleView != null) {
                            if (FenroNorRectangleAdmob.getInstance().admobRectangleView.isShown()) {
                                FenroNorRectangle.this.rectangleRenderInView();
                            }
                        }
                    }
                }

                public void onFinish() {
                    // The field is cleared first so the null guard in rectangleStartTimer lets a
                    // new timer start.
                    rectanglecountDownTimer = null;
                    rectangleStartTimer();
                }
            }.start();
        }
    }

    public void initializeRectangle() {

        if (rectangleValueArray != null && rectangleKeyArray != null) {
            try {
                // Removal goes through runOnUiThread, so when this is called off the UI thread it
                // may run after the new request below has started.
                removeRectangle();
                // The index wraps around: with 3 keys it goes -1→0→1→2, and the next step, 3,
                // resets to 0. A key that is neither network makes no request, so that slot stays
                // empty until the next refresh.
                rectangleRequestCount = rectangleRequestCount + 1;
                if (rectangleRequestCount == rectangleKeyArray.length()) {
                    rectangleRequestCount = 0;
                }
                if (rectangleKeyArray.getString(rectangleRequestCount).matches("AdMob")) {
                    FenroNorRectangleAdmob.getInstance().admobRectangleRequest(getInstance().rectangleValueArray.getString(rectangleRequestCount));

                } else if (rectangleKeyArray.getString(rectangleRequestCount).matches("FenroNor")) {
                    FenroNorRectangleAdView.getInstance().fenroNorRectangleRequest();

                }
            } catch (JSONException e) {
                // The index has already moved on, so the next refresh tries the entry after the
                // one that failed.
                Log.e("MYAPP", "unexpected JSON exception", e);
            }
        }
    }

    public void initializeRectangleView() {

        // The container is created only once and reused for every later ad.
        if (rectangleView == null) {
            rectangleView = new RelativeLayout(FenroNor.getInstance().getFenronorActivity);
        }
    }

    public void removeRectangle() {
        FenroNor.getInstance().getFenronorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both networks' views are cleared every time, whichever one is current.
                FenroNorRectangleAdmob.getInstance().removeAdmobRectangle();
                FenroNorRectangleAdView.getInstance().removeFenroNorRectangle();
            }
        });

    }
}
