// Stand-in for the AMap SDK (com.amap.api.maps.model): keeps the icon and anchor it is given.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    BitmapDescriptor mIcon;
    float mAnchorU;
    float mAnchorV;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }
}
