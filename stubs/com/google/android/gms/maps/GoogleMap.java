// Stand-in for the Google Maps map (GoogleMap): draws nothing; keeps the markers added and the camera
// position it was moved to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;

    // Nothing is drawn, so the map type is not kept
    public void setMapType(int mapType) {}

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        markers.clear();
    }

    /**
     * Returns nothing, unlike Google Maps, whose addMarker returns the Marker it drew.
     */
    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
    }

    public void moveCamera(CameraUpdate update) {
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
