// Stand-in for the AMap SDK (com.amap.api.maps): a map that draws nothing and keeps its markers,
// camera and settings. With the my-location layer on, a location listener is given the platform
// LocationManager's last known location, if there is one.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final Context mContext;
    private final UiSettings mUiSettings = new UiSettings();
    private final ArrayList<Marker> mMarkers = new ArrayList<>();
    private LatLng mCameraTarget;
    private float mCameraZoom = Float.NaN;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle;
    private boolean mIndoorMap;
    private OnMapClickListener mOnMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    public void clear() {
        mMarkers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.mTarget != null) {
            mCameraTarget = update.mTarget;
        }
        if (!Float.isNaN(update.mZoom)) {
            mCameraZoom = update.mZoom;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void showIndoorMap(boolean show) {
        mIndoorMap = show;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (!mMyLocationEnabled || listener == null) {
            return;
        }
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) {
                last = l;
            }
        }
        if (last != null) {
            listener.onMyLocationChange(last);
        }
    }

    /**
     * A tap dx, dy pixels from the view's centre: the camera's centre (0, 0 before one is set) moved
     * by 360 / (256 * 2^zoom) degrees a pixel, north up.
     */
    void click(float dx, float dy) {
        if (mOnMapClickListener == null) {
            return;
        }
        double perPixel = 360 / (256 * Math.pow(2, Float.isNaN(mCameraZoom) ? 0 : mCameraZoom));
        LatLng centre = mCameraTarget == null ? new LatLng(0, 0) : mCameraTarget;
        mOnMapClickListener.onMapClick(new LatLng(centre.latitude - dy * perPixel, centre.longitude + dx * perPixel));
    }

    /** The markers on the map, in the order they were added (read by tests). */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    /** The camera's centre, or null before one is set (read by tests). */
    public LatLng getCameraTarget() {
        return mCameraTarget;
    }

    /** The camera's zoom, or NaN before one is set (read by tests). */
    public float getCameraZoom() {
        return mCameraZoom;
    }
}
