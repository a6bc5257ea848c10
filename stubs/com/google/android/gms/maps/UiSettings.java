// Stand-in for the map's UI settings (controls and gestures): accepted and ignored, as nothing is drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    public void a(boolean enabled) {}
    public void b(boolean enabled) {}
    public void f(boolean enabled) {}
    public void h(boolean enabled) {}
}
