// Stand-in for the Google Maps SDK (com.google.android.gms.maps), written from the app's callers.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
