/*
 * Runs a local firmware upgrade end to end, for the monitor and for an inverter. The helpers run
 * in a fixed order: upgrade opens the screen past its tips, pick answers the document picker with
 * an in-memory file and confirms, and uploaded checks the server's record and the restart at
 * Login. The monitor test uses V2. The inverter test repeats on both monitors, each time with a
 * file name taken from the monitor's id.
 */
package com.brivitra.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.dianduidian.activity.InvUpgradeActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.UpgradeActivity;

import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MonitorServer;

/** D57–D58: local firmware upgrade of the monitor and of an inverter with a picked .bin file. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * 5000 zero bytes. Only the length is checked, as the ":5000" suffix of the server's upload
     * record.
     */
    private static final byte[] FIRMWARE = new byte[5000];

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The overview's "Device upgrade", past the upgrade tips */
    static UpgradeActivity upgrade(String monitor) throws Exception {
        // The write-storage permission is granted before the upgrade screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NearMonitorActivity overview = Phone.monitor(monitor);
        Phone.click(overview, "Device upgrade");
        UpgradeActivity upgrade = Phone.next(overview, UpgradeActivity.class);
        // Dismisses the upgrade tips dialog, and idling the main looper lets the screen settle
        // before the caller looks at it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return upgrade;
    }

    /** "Choose local file", the document picker hands back the file, and the upload is confirmed */
    static void pick(Activity screen, RecyclerView rows, String name) {
        Phone.click(Phone.layout(rows), "Choose local file");
        // The app is expected to ask for a file with ACTION_GET_CONTENT, started for a result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri file = Uri.parse("content://com.android.externalstorage.documents/document/" + name);
        // Registers the firmware bytes for this URI, so the app reads FIRMWARE when it opens the
        // picked file through the content resolver.
        shadowOf(screen.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(FIRMWARE));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        // Returns the URI as the picker's result and confirms the upload dialog that follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** update.cgi got the whole file; then the app starts again from Login */
    static void uploaded(MonitorServer server, Activity screen, String name) throws Exception {
        // Polls every 50 ms until the server's last upload record starts with this file name.
        for (int i = 0; i < 100 && server.lastUpload() == null || !server.lastUpload().startsWith(name); i++) {
            Thread.sleep(50);
        }
        // The record reads name:length, for example "pmu.bin:5000", which proves the whole file
        // arrived.
        assertEquals(name + ":" + FIRMWARE.length, server.lastUpload());
        Intent login = Phone.started(screen, LoginActivity.class);
        // After the upload, Login must be started with FLAG_ACTIVITY_CLEAR_TASK, so the app starts
        // again from a fresh task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void d57_monitorFirmwareFromALocalFile() throws Exception {
        UpgradeActivity upgrade = upgrade(StandIns.MONITOR_V2);
        RecyclerView rows = upgrade.findViewById(R.id.recPMUUpgrade);
        // The monitor's upgrade list has a single row, showing its local version "2.1.05" after
        // the local_ver label.
        Phone.await(() -> rows.getAdapter().getItemCount() == 1);
        Phone.layout(rows);
        assertTrue(Phone.text(rows, upgrade.getString(R.string.local_ver) + "2.1.05").isShown());
        pick(upgrade, rows, "pmu.bin");
        uploaded(StandIns.monitorV2, upgrade, "pmu.bin");
    }

    @Test
    public void d58_inverterFirmwareFromALocalFile() throws Exception {
        for (String monitor : new String[]{StandIns.MONITOR_V2, StandIns.MONITOR_V1}) {
            UpgradeActivity upgrade = upgrade(monitor);
            // rlInv switches to the inverter list. The looper is idled so that its request goes
            // out.
            upgrade.findViewById(R.id.rlInv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView inverters = upgrade.findViewById(R.id.list);
            // Both the adapter count and the laid-out children must be 2, because the tap below
            // needs the second row's position.
            Phone.await(() -> inverters.getAdapter().getCount() == 2 && inverters.getChildCount() == 2);
            View row = inverters.getChildAt(1);
            // A DOWN and then an UP at the same point, 10 px in from the row's left edge and at
            // its vertical middle, make the ListView handle it as a tap on that item.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                inverters.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        action, row.getLeft() + 10, row.getTop() + row.getHeight() / 2f, 0));
            }
            InvUpgradeActivity inverter = Phone.next(upgrade, InvUpgradeActivity.class);
            // Row 1 is the second inverter, serial 3005012.
            assertEquals("3005012", inverter.getIntent().getStringExtra("isn"));
            RecyclerView rows = inverter.findViewById(R.id.recPMUUpgrade);
            // The inverter screen shows its local master version as the local_ver label followed
            // by "3".
            String master = inverter.getString(R.string.local_ver) + "3";
            Phone.await(() -> Phone.text(Phone.layout(rows), master) != null);
            // The name takes the part of the monitor's id after its last dot. Each round then
            // uploads a different name, so uploaded cannot match the previous round's record.
            String name = "inv" + monitor.substring(monitor.lastIndexOf('.') + 1) + ".bin";
            pick(inverter, rows, name);
            uploaded(Phone.server(monitor), inverter, name);
        }
    }
}
