// Stand-in for the map view delegate: a() gives its map.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

public interface j {
    GoogleMap a() throws RemoteException;
}
