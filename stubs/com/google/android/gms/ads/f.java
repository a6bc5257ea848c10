// Stand-in for the AdMob interstitial under its short name.
package com.google.android.gms.ads;

import android.content.Context;

public class f extends InterstitialAd {
    public f(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener adListener) {
        setAdListener(adListener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
