// Stand-in for the panorama fragment's delegate: holds the panorama delegate (h()); the fragment is not needed.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

import com.google.android.gms.maps.a.v;

final class bd extends com.google.android.gms.d.a {
    private final v panorama;

    bd(Fragment fragment, v panorama) {
        this.panorama = panorama;
    }

    v h() {
        return panorama;
    }
}
