// Stand-in for the Play services not-available exception (checked), with the availability code.
package com.google.android.gms.common;

public class g extends Exception {
    public g(int code) {
        super("Play services unavailable: " + code);
    }
}
