// Stand-in for the maps initializer: fails only when Play services are unavailable.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class am {
    static void a(Context context) throws GooglePlayServicesNotAvailableException {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (code != 0) throw new GooglePlayServicesNotAvailableException(code);
    }
}
