// Stand-in for the AdMob ad listener: the interstitial stand-in calls onAdClosed() when its ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
