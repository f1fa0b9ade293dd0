// Stand-in for the AMap SDK (com.amap.api.maps.model): a marker placed on an AMap, which it leaves
// when removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions mOptions;
    private final List<Marker> mMap;

    public Marker(MarkerOptions options, List<Marker> map) {
        mOptions = options;
        mMap = map;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public void remove() {
        mMap.remove(this);
    }
}
