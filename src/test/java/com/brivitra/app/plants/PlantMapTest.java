/*
 * Checks that the map icon on the plant list opens a map screen with one marker per plant,
 * matching the postion answer in the same order. With the default locale set to UK the Google map
 * activity is expected; with China it is the AMap activity, which must also centre its camera on
 * the phone's last known GPS fix. tapMap grants the coarse location request when one is made, and
 * plants builds the "name lat,lng" strings that both marker lists are compared with. The original
 * locale is restored in finally, so later tests in the same JVM see the default they started with.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.brivitra.app.R;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.StationMapByGaODeActivity;
import com.brivitra.app.activity.StationMapByGoogleActivity;
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.brivitra.app.utils.SPUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** B20: the map icon opens the Google map (the AMap one in Chinese) with one marker per plant at its position */
@RunWith(RobolectricTestRunner.class)
public class PlantMapTest {

    /** The map icon, and the user allows coarse location when asked (once allowed, it is not asked again) */
    private static void tapMap(HomePageActivityNew home) {
        Flow.tab(home, PlantListFragmentNew.class).findViewById(R.id.ivMap).performClick();
        // Null when no request was made, so the tap alone is enough.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        if (asked == null) {
            return;
        }
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // Robolectric records the request instead of prompting, so the grant is set in the shadow
        // application first and then reported through the result callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** "name lat,lng" of each plant the stand-in places for the user */
    private static List<String> plants() throws Exception {
        JSONArray all = Flow.cloud("postion", "userId", SPUtil.getInstance().getString("-1")).getJSONArray("data");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject p = all.getJSONObject(i);
            // wd is used as latitude and jd as longitude, in the same order the marker strings are
            // built; both sides print doubles with Java's default conversion.
            out.add(p.getString("stationname") + " " + p.getDoubleValue("wd") + "," + p.getDoubleValue("jd"));
        }
        return out;
    }

    @Test
    public void mapsShowOneMarkerPerPlant() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // Set before login, so the screens created afterwards see the UK locale.
            Locale.setDefault(Locale.UK);
            HomePageActivityNew home = Flow.login();
            tapMap(home);
            StationMapByGoogleActivity google = Flow.next(home, StationMapByGoogleActivity.class);
            GoogleMap[] map = new GoogleMap[1];
            ((SupportMapFragment) google.getSupportFragmentManager().findFragmentById(R.id.google_map)).getMapAsync(m -> map[0] = m);
            List<String> placed = new ArrayList<>();
            // Waits only for a first marker; the complete list is then compared, so a set that is
            // still filling fails the assertion instead of being waited for.
            Flow.await(() -> !map[0].getMarkers().isEmpty());
            map[0].getMarkers().forEach(m -> placed.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude));
            // Order matters: markers must follow the server's plant order.
            assertEquals(plants(), placed);

            Locale.setDefault(Locale.CHINA);
            // The fix is registered before the second login so the AMap screen can centre on it.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.23);
            here.setLongitude(121.47);
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            // A fresh login creates the home screen under Locale.CHINA.
            home = Flow.login();
            tapMap(home);
            StationMapByGaODeActivity amap = Flow.next(home, StationMapByGaODeActivity.class);
            AMap chinese = ((TextureMapView) amap.findViewById(R.id.m_amap)).getMap();
            Flow.await(() -> !chinese.getMarkers().isEmpty());
            placed.clear();
            chinese.getMarkers().forEach(m -> placed.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude));
            assertEquals(plants(), placed);
            // The camera target must equal the fix within 1e-9 degrees.
            assertEquals(31.23, chinese.getCameraTarget().latitude, 1e-9);
            assertEquals(121.47, chinese.getCameraTarget().longitude, 1e-9);
        } finally {
            Locale.setDefault(before);
        }
    }
}
