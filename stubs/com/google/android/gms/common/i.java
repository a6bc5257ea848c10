// Stand-in for the Play services availability check: services always count as available (0).
package com.google.android.gms.common;

import android.content.Context;

public final class i {
    public static int a(Context context) {
        return 0;
    }
}
