// Stand-in for the AdMob request builder under its short name.
package com.google.android.gms.ads;

public class d extends AdRequest.Builder {
    public AdRequest a() {
        return build();
    }
}
