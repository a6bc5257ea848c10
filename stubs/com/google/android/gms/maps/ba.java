// Stand-in for the map fragment's delegate: holds the map delegate (h()); the fragment is not needed.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

import com.google.android.gms.maps.a.j;

final class ba extends com.google.android.gms.d.a {
    private final j map;

    ba(Fragment fragment, j map) {
        this.map = map;
    }

    j h() {
        return map;
    }
}
