// Stand-in for the Street View panorama: wraps the remote panorama object (a()).
package com.google.android.gms.maps;

import com.google.android.gms.maps.a.s;

public final class StreetViewPanorama {
    private final s remote;

    StreetViewPanorama(s remote) {
        this.remote = remote;
    }

    public s a() {
        return remote;
    }
}
