// Stand-in for the Google Maps SDK (com.google.android.gms.maps): a map that draws nothing and
// keeps the markers added to it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> mMarkers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added (read by tests). */
    public List<Marker> getMarkers() {
        return mMarkers;
    }
}
