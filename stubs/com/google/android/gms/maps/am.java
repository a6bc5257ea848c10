// Stand-in for the maps initializer: fails only when Play services are unavailable.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.g;
import com.google.android.gms.common.i;

final class am {
    static void a(Context context) throws g {
        int code = i.a(context);
        if (code != 0) throw new g(code);
    }
}
