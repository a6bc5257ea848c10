// Stand-in for the StartApp ad: every call is a no-op, no ad is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd() {
    }

    public void onBackPressed() {
    }

    /**
     * The listener is dropped, so onVideoCompleted is never called, unlike StartApp after a
     * finished rewarded video.
     */
    public void setVideoListener(VideoListener listener) {
    }
}
