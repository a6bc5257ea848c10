// Stand-in for the Google Maps map (GoogleMap): draws nothing; keeps the markers added and the camera
// position it was moved to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;

    // Map type: nothing is drawn, so it is not kept
    public void a(int mapType) {}

    public UiSettings n() {
        return uiSettings;
    }

    // Removes all markers
    public void f() {
        markers.clear();
    }

    // Adds a marker
    public void a(MarkerOptions marker) {
        markers.add(marker);
    }

    // Moves the camera
    public void b(CameraUpdate update) {
        camera = update.position;
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    // The last camera position, or null
    public CameraPosition getCameraPosition() {
        return camera;
    }
}
