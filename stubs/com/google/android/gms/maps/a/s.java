// Stand-in for the remote Street View panorama object: only its binder is used.
package com.google.android.gms.maps.a;

import android.os.IInterface;

public interface s extends IInterface {
}
