// Stand-in for the maps RuntimeRemoteException: a RemoteException rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public class l extends RuntimeException {
    public l(RemoteException cause) {
        super(cause);
    }
}
