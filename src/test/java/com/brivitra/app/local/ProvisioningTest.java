/*
 * Tests Wi-Fi provisioning from Login "config" through the method cards, a scanned device QR and
 * the EasyLink or AP screens. A QR is handed back by building CaptureActivity from the scanner
 * intent and feeding its result to the choosing screen. Joining a network is simulated by
 * snapshotting the ConnectivityManager callbacks and then firing onAvailable or onUnavailable on
 * those registered since the snapshot. The tests share monitorV2, which is reset after each one.
 */
package com.brivitra.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.dianduidian.activity.ChooseWlanConfigActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.WlanConfigApActivity;
import com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity;
import com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** D45–D48: Wi-Fi provisioning of the monitor, from Login "config" to the monitor's overview. */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {
    /**
     * MARK is fixed and comes back as the "idex" extra; the serial and module vary per test.
     */
    private static final String QR = "{\"SNO\":\"%s\",\"MARK\":\"12345678\",\"MODULE\":\"%s\"}";

    @BeforeClass
    public static void standIns() throws Exception {
        // Started once for the class; these tests provision against the V2 monitor.
        StandIns.start();
    }

    @After
    public void restore() {
        // Only monitorV2 is reset, as it is the server whose Wi-Fi settings the AP flow writes.
        StandIns.monitorV2.reset();
    }

    /** Login "config" with location on and the permissions granted */
    static ChooseWlanConfigActivity choose() throws Exception {
        // The SSID set here is what the EasyLink form shows prefilled.
        Phone.onWifi("HomeRouter");
        // Location on and these permissions granted, so the flow can reach the scanner without
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.config).performClick();
        return Phone.next(login, ChooseWlanConfigActivity.class);
    }

    /** Taps a method's card and scans the device QR with the scanner stand-in */
    static void scan(ChooseWlanConfigActivity choose, int card, String sno, String module) {
        choose.findViewById(card).performClick();
        // The card starts the scanner for a result; that intent is kept to address the result
        // later.
        Intent scanner = shadowOf(choose).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started queue and is drained, so d45's null check
        // and later Phone.started calls do not see the scanner.
        shadowOf(choose).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        ((EditText) capture.findViewById(android.R.id.edit)).setText(String.format(QR, sno, module));
        capture.findViewById(android.R.id.button1).performClick();
        // The capture screen's result goes back under the original request, and idling lets the
        // choosing screen act on it.
        shadowOf(choose).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone joins the network a screen asked for since the given callbacks */
    static void joined(Set<NetworkCallback> before) throws Exception {
        // Waits until a screen has registered a callback that was not in the snapshot; only those
        // new ones get onAvailable.
        Phone.await(() -> !before.containsAll(callbacks()));
        for (NetworkCallback c : callbacks()) {
            if (!before.contains(c)) c.onAvailable(ShadowNetwork.newInstance(7));
        }
    }

    static Set<NetworkCallback> callbacks() {
        // Copied into a set so that a snapshot does not change as later callbacks register.
        return new HashSet<>(shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
    }

    /** EasyLink or ESPTouch of the router's credentials to the monitor with that serial */
    static WlanConfigEasylinkActivity easylink(String sno, String module) throws Exception {
        ChooseWlanConfigActivity choose = choose();
        scan(choose, R.id.cv_easylink, sno, module);
        WlanConfigEasylinkActivity easylink = Phone.next(choose, WlanConfigEasylinkActivity.class);
        assertEquals("HomeRouter", Phone.field(easylink, 0).getText().toString());
        Phone.field(easylink, 1).setText("router-pass");
        Phone.click(easylink, easylink.getString(R.string.confirm));
        // Sleeps briefly, then moves the looper ten seconds on so the send and the sweep can
        // finish.
        Phone.later(10);
        return easylink;
    }

    @Test
    public void d45_methodsAndTheScannedQr() throws Exception {
        ChooseWlanConfigActivity choose = choose();
        // Module M5311 on the EasyLink card is refused with a toast and no screen starts; EMW3031
        // below is accepted.
        scan(choose, R.id.cv_easylink, "M220100001", "M5311");
        assertEquals(choose.getString(R.string.brivitra_dms_method_not_support), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        scan(choose, R.id.cv_easylink, "M220100001", "EMW3031");
        Intent easylink = Phone.started(choose, WlanConfigEasylinkActivity.class);
        assertEquals("M220100001", easylink.getStringExtra("psno"));
        assertEquals("12345678", easylink.getStringExtra("idex"));
        // The AP card first asks the phone to join a network, and its screen starts only after
        // that join.
        Set<NetworkCallback> before = callbacks();
        scan(choose, R.id.cv_ap, "M220100001", "M5311");
        joined(before);
        Phone.started(choose, WlanConfigApActivity.class);
    }

    @Test
    public void d46_easylinkSweepFindsTheMonitorOrOffersTheApFlow() throws Exception {
        WlanConfigEasylinkActivity found = easylink("M220100001", "EMW3031");
        Intent success = Phone.started(found, WlanConfigSuccessActivity.class);
        // Mode 1 marks the EasyLink path; the AP path in d47 expects 2.
        assertEquals(1, success.getIntExtra("mode", 0));

        // No monitor answers with this serial, so the sweep fails; fifty more seconds bring up the
        // dialog with the skip action.
        WlanConfigEasylinkActivity lost = easylink("M220199999", "ESP32-C3");
        Phone.later(50);
        Phone.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_skip) != null);
        Set<NetworkCallback> before = callbacks();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_skip).performClick();
        joined(before);
        Phone.started(lost, WlanConfigApActivity.class);
    }

    /** The AP flow up to the monitor taking the router; the phone then leaves the AP and is asked to join the router */
    private static ActivityController<WlanConfigApActivity> apConfigured(Set<NetworkCallback> router) throws Exception {
        ChooseWlanConfigActivity choose = choose();
        scan(choose, R.id.cv_ap, "M220100001", "M5311");
        // The phone moves onto the device's AP before its join callback fires.
        Phone.onWifi("AP_M220100001");
        joined(router);
        ActivityController<WlanConfigApActivity> screen =
                Robolectric.buildActivity(WlanConfigApActivity.class, Phone.started(choose, WlanConfigApActivity.class)).setup();
        WlanConfigApActivity ap = screen.get();
        Phone.click(ap, "Select");
        RecyclerView networks = ap.findViewById(R.id.rv_wifi);
        Phone.await(() -> networks.getAdapter().getItemCount() == 3);
        // Laid out first so the list builds rows that can be clicked.
        Phone.click(Phone.layout(networks), "Office");
        assertEquals("Office", Phone.field(ap, 0).getText().toString());
        Phone.field(ap, 1).setText("office-pass");
        // Adding the current callbacks to the caller's set means only the request made after Start
        // counts as the router join; the d47 tests then fire just that one.
        router.addAll(callbacks());
        Phone.click(ap, "Start");
        // The SSID lands on the monitor asynchronously; the password is checked once it has.
        Phone.await(() -> "Office".equals(StandIns.monitorV2.setting("$.wlan.sta.sid")));
        assertEquals("office-pass", StandIns.monitorV2.setting("$.wlan.sta.pwd"));
        Phone.onWifi("Office");
        Phone.await(() -> !router.containsAll(callbacks()));
        return screen;
    }

    @Test
    public void d47_apProvisioningStoresTheRouterAndFindsTheMonitor() throws Exception {
        Set<NetworkCallback> before = new HashSet<>(callbacks());
        ActivityController<WlanConfigApActivity> screen = apConfigured(before);
        // the system's prompt to join the router pauses the screen, the device AP out of reach by now
        StandIns.monitorV2.stop();
        try {
            screen.pause().resume();
            Phone.later(1);
            assertFalse(screen.get().isFinishing());
        } finally {
            // Restarted at the same address and port, even if an assertion failed, so the sweep
            // and later tests reach it.
            StandIns.monitorV2.start(StandIns.MONITOR_V2, 8484, true);
        }
        // the system calls back off the main thread
        for (NetworkCallback c : callbacks()) {
            if (!before.contains(c)) {
                // Joining the thread makes the callback complete before the looper is advanced.
                Thread system = new Thread(() -> c.onAvailable(ShadowNetwork.newInstance(7)));
                system.start();
                system.join();
            }
        }
        Phone.later(10);
        assertEquals(2, Phone.started(screen.get(), WlanConfigSuccessActivity.class).getIntExtra("mode", 0));
    }

    @Test
    public void d47_aRouterThePhoneCannotJoinEndsTheFlow() throws Exception {
        Set<NetworkCallback> before = new HashSet<>(callbacks());
        ActivityController<WlanConfigApActivity> screen = apConfigured(before);
        for (NetworkCallback c : callbacks()) {
            // Failing the router join must close the progress dialog and toast the setting error.
            if (!before.contains(c)) c.onUnavailable();
        }
        Phone.later(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.get().getString(R.string.setting_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d48_successScreenOpensTheMonitor() throws Exception {
        WlanConfigEasylinkActivity easylink = easylink("M220100001", "EMW3031");
        WlanConfigSuccessActivity success = Phone.next(easylink, WlanConfigSuccessActivity.class);
        assertEquals("M220100001", Phone.after(success, "Serial number"));
        assertEquals("K7F3A9C2", Phone.after(success, "Key"));
        // The success screen's version is captured so the overview can be checked against it plus
        // the W1.0.8 part.
        String sw = Phone.after(success, "Software version");
        Phone.click(success, "Open the monitor");
        NearMonitorActivity overview = Phone.next(success, NearMonitorActivity.class);
        assertEquals(sw + " W1.0.8", Phone.after(overview, "Software version"));
        Phone.await(() -> "HomeRouter".equals(Phone.after(overview, "Wi-Fi (SSID)")));
    }
}
