// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model), written from the app's callers.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
