package com.brivitra.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.CommunicationSettingActivity;
import com.brivitra.app.dianduidian.activity.InverterListActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.ZeroExportActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MonitorServer;

/** D54–D56: the monitor's Wi-Fi mode, local zero export and its inverters, on both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @After
    public void restore() {
        StandIns.monitorV2.reset();
        StandIns.monitorV1.reset();
    }

    @Test
    public void d54_routerAndOwnApSettingsAreKept() throws Exception {
        for (String monitor : Phone.BOTH) {
            MonitorServer server = Phone.server(monitor);
            NearMonitorActivity overview = Phone.monitor(monitor);
            Phone.click(overview, "Communication settings");
            CommunicationSettingActivity wlan = Phone.next(overview, CommunicationSettingActivity.class);
            EditText ssid = wlan.findViewById(R.id.edtSSID);
            EditText password = wlan.findViewById(R.id.edtPassword);
            // The form must first show the station SSID read from the monitor ("HomeRouter")
            // before the test edits anything.
            Phone.await(() -> "HomeRouter".equals(ssid.getText().toString()));
            wlan.findViewById(R.id.ivWifiList).performClick();
            // The Wi-Fi list popup fills in asynchronously, so the test waits for the "Office"
            // entry before tapping it.
            Phone.await(() -> Phone.text(Phone.popup(), "Office") != null);
            Phone.click(Phone.popup(), "Office");
            password.setText("office-pass");
            wlan.findViewById(R.id.set).performClick();
            // The station-mode SSID lands at $.wlan.sta.sid and its password at $.wlan.sta.pwd, so
            // the test waits on the first and asserts the second.
            Phone.await(() -> "Office".equals(server.setting("$.wlan.sta.sid")));
            assertEquals("office-pass", server.setting("$.wlan.sta.pwd"));

            // rlAp switches the form to the monitor's own access point, whose SSID field is
            // expected to show "AP_" plus the monitor's serial.
            wlan.findViewById(R.id.rlAp).performClick();
            Phone.await(() -> ("AP_" + Phone.serial(monitor)).equals(ssid.getText().toString()));
            ssid.setText("MyMonitor");
            wlan.findViewById(R.id.set).performClick();
            // Only the access-point SSID is checked after this second save, at $.wlan.ap.sid.
            Phone.await(() -> "MyMonitor".equals(server.setting("$.wlan.ap.sid")));
        }
    }

    @Test
    public void d55_zeroExportIsReadWrittenAndReadBack() throws Exception {
        for (String monitor : Phone.BOTH) {
            // V2 monitors also offer power factor control, so those steps run only when v2 is
            // true.
            boolean v2 = monitor.equals(StandIns.MONITOR_V2);
            MonitorServer server = Phone.server(monitor);
            NearMonitorActivity overview = Phone.monitor(monitor);
            Phone.click(overview, "Zero export");
            ZeroExportActivity export = Phone.next(overview, ZeroExportActivity.class);
            Phone.await(() -> "0".equals(Phone.after(export, "Export limit (W)")));
            assertEquals("Single-phase meter", Phone.after(export, "Meter"));
            assertEquals("1200", Phone.after(export, "Power"));
            assertEquals("1234.5", Phone.after(export, "Energy imported"));
            // Toggling "Meter enabled" from its default makes $.meter.enb false after the save.
            Phone.beside(export, "Meter enabled").performClick();
            Phone.click(export, "Single-phase meter");
            Phone.click(Phone.popup(), "Three-phase meter");
            // Field 1 is the export limit here; the value 500 comes back as $.meter.target.
            Phone.field(export, 1).setText("500");
            if (v2) {
                Phone.beside(export, "Power factor control").performClick();
                Phone.field(export, 0).setText("0.95");
            }
            Phone.click(export, export.getString(R.string.confirm));
            // The three-phase meter is written as $.meter.mod 2; the test waits on this value
            // before reading the other fields.
            Phone.await(() -> Integer.valueOf(2).equals(server.setting("$.meter.mod")));
            assertEquals(500, server.setting("$.meter.target"));
            assertEquals(false, server.setting("$.meter.enb"));
            // The power factor is stored times 100, so 0.95 becomes 95; on V1 nothing sets it and
            // the value stays 100.
            assertEquals(v2 ? 95 : 100, server.setting("$.meter.targetPF"));

            // The screen is reopened from the overview to check that the values are read back from
            // the monitor, not kept by the screen.
            Phone.click(overview, "Zero export");
            ZeroExportActivity again = Phone.next(overview, ZeroExportActivity.class);
            Phone.await(() -> "500".equals(Phone.after(again, "Export limit (W)")));
            assertEquals("Three-phase meter", Phone.after(again, "Meter"));
            assertFalse(((CheckBox) Phone.beside(again, "Meter enabled")).isChecked());
            if (v2) {
                assertEquals("0.95", Phone.after(again, "Target power factor"));
                Phone.field(again, 0).setText("0.57");
                // Saving 0.57 is expected to reach the server as 57, by the same scaling by 100.
                Phone.click(again, again.getString(R.string.confirm));
                // the meter write follows a second later; the dialog closes once it is done
                Phone.await(() -> Integer.valueOf(57).equals(server.setting("$.meter.targetPF"))
                        && !ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    @Test
    public void d56_inverterListScanAndRow() throws Exception {
        for (String monitor : Phone.BOTH) {
            NearMonitorActivity overview = Phone.monitor(monitor);
            Phone.click(overview, "Inverters");
            InverterListActivity list = Phone.next(overview, InverterListActivity.class);
            RecyclerView rows = list.findViewById(R.id.rv_inverter);
            Phone.await(() -> rows.getAdapter().getItemCount() == 2);
            // Each row reads serial(ModBus:address), with the address given as two digits.
            assertTrue(Phone.text(Phone.layout(rows), "3005011(ModBus:01)").isShown());
            Phone.click(rows, "3005012(ModBus:02)");
            // Tapping "3005012(ModBus:02)" starts the inverter settings screen with isn "3005012"
            // and addr 2.
            Intent row = Phone.started(list, NearInvSettingActivity.class);
            assertEquals("3005012", row.getStringExtra("isn"));
            assertEquals(2, row.getIntExtra("addr", 0));

            // The scan is started from the list screen; the server's scanning() flag shows that
            // the request reached the monitor.
            list.findViewById(R.id.iv_scan).performClick();
            Phone.await(() -> Phone.server(monitor).scanning());
            // the countdown dialog shows once the app has the monitor's answer
            Phone.await(() -> ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
            // The countdown dialog's confirm view is the button that cancels the scan once its
            // label turns into the cancel text.
            TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
            Phone.later(16);
            Phone.await(() -> list.getString(R.string.brivitra_cancel_scan).equals(cancel.getText().toString()));
            cancel.performClick();
            // The cancel tap must stop the scan on the monitor side too.
            Phone.await(() -> !Phone.server(monitor).scanning());
        }
    }
}
