/*
 * Starts the map point picker and the file picker directly by intent and checks each screen on its
 * own. start first asserts that the package manager resolves the intent, so a screen missing from
 * the manifest fails there. It then runs the Robolectric lifecycle and idles. touch sends a down
 * and an up at one point so the view gets a tap.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.brivitra.app.R;
import com.brivitra.app.activity.ChoosePointOnGaodeMapActivity;
import com.brivitra.app.activity.FileSearchActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two screens only the manifest reaches, started by intent as the host does. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup drives create, start and resume and makes the window visible before the screen is
        // handed back.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    private static void touch(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time, and the up comes 50 ms later at the same spot, so the
        // pair reads as a tap rather than a drag or long press.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** F90: each tap on the map places the one marker there and shows its position. */
    @Test
    public void tapPlacesAMarker() {
        ChoosePointOnGaodeMapActivity screen = start(ChoosePointOnGaodeMapActivity.class);
        MapView map = screen.findViewById(R.id.map);
        // The same list is checked after each tap, so the assertions rely on it reflecting markers
        // added later.
        List<Marker> markers = map.getMap().getMarkers();
        assertTrue(markers.isEmpty());
        touch(map, map.getWidth() / 4f, map.getHeight() / 4f);
        assertEquals(1, markers.size());
        Marker first = markers.get(0);
        assertTrue(toast().contains(String.valueOf(first.getPosition().latitude))
                && toast().contains(String.valueOf(first.getPosition().longitude)));
        // The second tap lies lower and further right. The marker count stays 1, so the old marker
        // is replaced, and a point lower on the map must have a smaller latitude.
        touch(map, map.getWidth() * 0.75f, map.getHeight() * 0.75f);
        assertEquals(1, markers.size());
        assertTrue(markers.get(0).getPosition().latitude < first.getPosition().latitude);
        assertTrue(toast().contains(String.valueOf(markers.get(0).getPosition().longitude)));
    }

    /** F91: the .bin files under external storage are listed; the one chosen comes back. */
    @Test
    public void binFilesAreFoundAndChosen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        File deep = new File(root, "firmware/inverter");
        // mkdirs is true only when it creates the folders, so the tree must not exist beforehand.
        assertTrue(deep.mkdirs());
        File monitor = new File(root, "firmware/monitor.bin");
        File inverter = new File(deep, "inverter.bin");
        // Two .bin files sit at different depths beside one .txt file, so the listing must reach
        // both folder levels and leave out other extensions.
        for (File f : new File[]{monitor, inverter, new File(root, "notes.txt")}) assertTrue(f.createNewFile());

        FileSearchActivity screen = start(FileSearchActivity.class);
        poll("the walk", () -> text(screen, "monitor.bin") != null && text(screen, "inverter.bin") != null);
        assertNull(text(screen, "notes.txt"));
        tap(text(screen, "inverter.bin"));
        // Choosing a file ends the screen at once with RESULT_OK and puts the absolute path under
        // FILE_PATH.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(inverter.getAbsolutePath(),
                shadowOf(screen).getResultIntent().getStringExtra(FileSearchActivity.FILE_PATH));
    }
}
