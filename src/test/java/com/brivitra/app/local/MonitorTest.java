/*
 * Drives the app's screens under Robolectric against the two monitor servers that StandIns starts,
 * through the shared Phone steps. Each test after the first loops over both monitors and opens an
 * overview with Phone.monitor. It then polls with Phone.await, because the values appear only
 * after the monitor answers. The servers are started once per class and reset after every test, so
 * a changed clock or a recorded operation is not seen by the next test.
 */
package com.brivitra.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.dianduidian.activity.IPDNSSettingActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.PmuDetailActivity;
import com.brivitra.app.dianduidian.activity.PmuDeviceListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D49–D53: the monitors on the phone's Wi-Fi, one's overview and clock, reboot/reset, details. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // One start serves every test in the class; both monitors must answer for all of them.
        StandIns.start();
    }

    /**
     * Runs after each test, pass or fail, so the next test starts from the servers' reset state.
     */
    @After
    public void restore() {
        StandIns.monitorV2.reset();
        StandIns.monitorV1.reset();
    }

    @Test
    public void d49_sweepListsTheMonitorsAndOpensOne() throws Exception {
        // Nothing here calls Phone.onWifi first, so the list screen is expected to find no Wi-Fi
        // and show the warning toast instead of sweeping.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.control).performClick();
        Phone.next(login, PmuDeviceListActivity.class);
        assertTrue(ShadowToast.showedToast("当前处于非WiFi网络环境"));
        assertFalse("off Wi-Fi no sweep runs, so no progress dialog stays up", ShadowDialog.getLatestDialog().isShowing());

        // Phone.monitor puts the phone on Wi-Fi, sweeps and opens the V1 row.
        Phone.monitor(StandIns.MONITOR_V1);
        // The stored address carries the http scheme and port 8484, the same port the list rows
        // show.
        assertEquals("http://" + StandIns.MONITOR_V1 + ":8484",
                BrivitraResposity.getInstance().getCurrentDeviceInfo().getIpAddr());
    }

    @Test
    public void d50_overviewShowsVersionTimeSsidAndCloud() throws Exception {
        for (String monitor : Phone.BOTH) {
            NearMonitorActivity overview = Phone.monitor(monitor);
            // Both values must hold in the same poll; the SSID can arrive before the cloud status
            // does.
            Phone.await(() -> "HomeRouter".equals(Phone.after(overview, "Wi-Fi (SSID)"))
                    && overview.getString(R.string.station_online).equals(Phone.after(overview, "Cloud")));
            // The first part of the version differs per monitor; both report the same W1.0.8 part.
            String sw = monitor.equals(StandIns.MONITOR_V2) ? "2.1.05" : "1.3.10";
            assertEquals(sw + " W1.0.8", Phone.after(overview, "Software version"));
            // Only the shape is checked, because the device clock keeps moving.
            assertTrue(Phone.after(overview, "Device time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    /** The stand-in keeps the time as it was given (yyyyMMddHHmmss from the app) */
    @Test
    public void d51_syncClockGivesTheMonitorThePhonesTime() throws Exception {
        for (String monitor : Phone.BOTH) {
            NearMonitorActivity overview = Phone.monitor(monitor);
            Phone.click(overview, "Set time from phone");
            // Only today's date is fixed; the six time digits match anything, since seconds pass
            // between the tap and the check.
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            Phone.await(() -> Phone.after(overview, "Device time").matches(today + "\\d{6}"));
        }
    }

    @Test
    public void d52_rebootAndResetReachTheMonitorAndReturnToLogin() throws Exception {
        for (String monitor : Phone.BOTH) {
            // Each pair is the button label, then the operation name the monitor's server records.
            for (String[] op : new String[][]{{"Reboot", "reboot"}, {"Factory reset", "reset"}}) {
                // A fresh overview is opened for every operation, because the previous one ended
                // back at login.
                NearMonitorActivity overview = Phone.monitor(monitor);
                Phone.click(overview, op[0]);
                Phone.next(overview, LoginActivity.class);
                // Reads the last operation that this monitor's own server received.
                assertEquals(op[1], Phone.server(monitor).lastOperation());
            }
        }
    }

    @Test
    public void d53_detailsAndIpScreenShowWhatTheMonitorReports() throws Exception {
        for (String monitor : Phone.BOTH) {
            NearMonitorActivity overview = Phone.monitor(monitor);
            // Waits until the overview has loaded before leaving it for the details.
            Phone.await(() -> "HomeRouter".equals(Phone.after(overview, "Wi-Fi (SSID)")));
            Phone.click(overview, "Monitor details");
            PmuDetailActivity detail = Phone.next(overview, PmuDetailActivity.class);
            assertEquals(Phone.serial(monitor), Phone.after(detail, "Register ID"));
            assertEquals("K7F3A9C2", Phone.after(detail, "Register key"));
            assertEquals("H1.02", Phone.after(detail, "Hardware version"));
            assertEquals("-56", Phone.after(detail, "Signal strength"));
            // Unlike the stored device info, this row shows the bare address, with no scheme or
            // port.
            assertEquals(monitor, Phone.after(detail, "IP address"));
            Phone.click(detail, "IP address");
            IPDNSSettingActivity ip = Phone.next(detail, IPDNSSettingActivity.class);
            // The IP screen fills its fields after its own request, so the test polls.
            Phone.await(() -> monitor.equals(Phone.after(ip, "IP address")));
            assertEquals("255.0.0.0", Phone.after(ip, "Subnet mask"));
            // Gateway and DNS are compared with the server's settings at these paths, not with
            // fixed text.
            assertEquals(Phone.server(monitor).setting("$.wlan.lan.gtw"), Phone.after(ip, "Gateway"));
            assertEquals(Phone.server(monitor).setting("$.wlan.lan.dns"), Phone.after(ip, "DNS"));
            // the DNS field gets its height on the phone's screen and draws its text unscrolled
            assertTrue(Phone.field(ip, 3).getHeight() > 0 && Phone.field(ip, 3).getScrollY() == 0);
            // The DHCP box is found by its own text; Phone.after would read the view beside it
            // instead.
            assertTrue(((CheckBox) Phone.text(ip.getWindow().getDecorView(), "DHCP")).isChecked());
        }
    }
}
