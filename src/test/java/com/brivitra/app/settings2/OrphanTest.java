package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.brivitra.app.R;
import com.brivitra.app.activity.ChoosePointOnGaodeMapActivity;
import com.brivitra.app.activity.FileSearchActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** F90, F91: the two screens only the manifest reaches, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OrphanTest {

    private static <T extends Activity> T start(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** F90: the map centres on the phone's last fix; each tap replaces the marker and toasts its position */
    @Test
    public void f90_tapOnTheMapPlacesAMarkerAndShowsItsPosition() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5);
        here.setLongitude(9.25);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ChoosePointOnGaodeMapActivity s = start(ChoosePointOnGaodeMapActivity.class);
        MapView view = s.findViewById(R.id.map);
        AMap map = view.getMap();
        idle();
        assertTrue(map.getMarkers().isEmpty());
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(1, map.getMarkers().size());
        LatLng first = map.getMarkers().get(0).getPosition();
        assertEquals(45.5, first.latitude, 1e-9);
        assertEquals(9.25, first.longitude, 1e-9);
        String shown = toast();
        assertTrue(shown, shown.contains("45.5") && shown.contains("9.25"));
        tap(view, view.getWidth() / 2f + 100, view.getHeight() / 2f + 100);
        assertEquals(1, map.getMarkers().size());
        LatLng second = map.getMarkers().get(0).getPosition();
        assertTrue(second.latitude < 45.5 && second.longitude > 9.25);
        assertEquals(second.latitude, map.getCameraTarget().latitude, 0);
        assertTrue(toast().contains(String.valueOf(second.longitude)));
    }

    /** F91: after the storage permissions are granted, the .bin files anywhere under storage are listed; a row returns its path */
    @Test
    public void f91_findsTheBinFilesAndReturnsTheChosenPath() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root, "firmware/inv");
        dir.mkdirs();
        File monitor = new File(root, "monitor.bin");
        File inverter = new File(dir, "inverter.bin");
        for (File f : new File[]{monitor, inverter, new File(dir, "notes.txt")}) Files.write(f.toPath(), new byte[]{1, 2});
        FileSearchActivity s = start(FileSearchActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions.length == 2);
        idle();
        assertNull(text(s, "monitor.bin"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        assertNotNull(text(s, "monitor.bin"));
        assertNotNull(text(s, "/firmware/inv/inverter.bin"));
        assertNull(text(s, "notes.txt"));
        click(s, "inverter.bin");
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(inverter.getAbsolutePath(), shadowOf(s).getResultIntent().getStringExtra(FileSearchActivity.FILE_PATH));
    }
}
