// Stand-in for the AMap SDK (com.amap.api.maps): keeps the switches it is given.
package com.amap.api.maps;

public class UiSettings {
    boolean mMyLocationButtonEnabled;
    boolean mScaleControlsEnabled;
    boolean mZoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }
}
