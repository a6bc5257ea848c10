// Stand-in for the AdMob ad listener: the interstitial stand-in calls c() when its ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
