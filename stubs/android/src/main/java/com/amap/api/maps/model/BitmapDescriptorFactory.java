// Stand-in for the AMap SDK (com.amap.api.maps.model), written from the app's callers.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
