// Stand-in for the StartApp rewarded-video listener.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
