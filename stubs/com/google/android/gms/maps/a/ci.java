// Stand-in for the maps creator: makes the map and panorama delegates here instead of in Play services.
package com.google.android.gms.maps.a;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.d.r;
import com.google.android.gms.maps.GoogleMap;

public final class ci {
    private static final ci INSTANCE = new ci();

    public static ci a(Context context) {
        return INSTANCE;
    }

    // A map delegate that always gives the same map
    public j b(r activity) throws RemoteException {
        GoogleMap map = new GoogleMap();
        return () -> map;
    }

    // A panorama delegate that always gives the same panorama, with one binder
    public v c(r activity) throws RemoteException {
        IBinder binder = new Binder();
        s panorama = () -> binder;
        return () -> panorama;
    }
}
