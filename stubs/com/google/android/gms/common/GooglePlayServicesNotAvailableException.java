// Stand-in for the Play services not-available exception (checked), with the availability code.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int code) {
        super("Play services unavailable: " + code);
    }
}
