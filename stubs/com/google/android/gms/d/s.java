// Stand-in for the Play services delegate listener: receives the delegate a helper created.
package com.google.android.gms.d;

public interface s {
    void a(a delegate);
}
