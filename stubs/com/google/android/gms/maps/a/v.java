// Stand-in for the Street View panorama view delegate: a() gives the remote panorama.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface v {
    s a() throws RemoteException;
}
