// Stand-in for the AMap SDK (com.amap.api.maps.model): a marker placed on an AMap.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }
}
