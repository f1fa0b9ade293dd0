/*
 * Checks six numeric setting screens of inverter 1 under Robolectric. Each test opens its screen
 * from the settings hub and waits for the values read from the inverter, types one out-of-range
 * value and expects it refused with the registers unchanged, then saves new values, compares the
 * raw holding registers and reopens the screen to see them read back. leave() after each test
 * closes the screens and resets the monitor, so each test starts from the same register values.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.IsoProtectActivity;
import com.brivitra.app.dianduidian.activity.MonitorTimeActivity;
import com.brivitra.app.dianduidian.activity.RampRateActivity;
import com.brivitra.app.dianduidian.activity.ReactiveTimeActivity;
import com.brivitra.app.dianduidian.activity.StartConfigActivity;
import com.brivitra.app.dianduidian.activity.YouGongActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings of inverter 1 that are a few numbers each: shown, refused out of range, saved, read back. */
@RunWith(RobolectricTestRunner.class)
public class GridSettingsTest {

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** E66: start-up frequencies are checked against the 50 Hz range of safety code 64. */
    @Test
    public void startUpParameters() throws Exception {
        int[] f = {R.id.ic_gp_value, R.id.ic_gy_value, R.id.ic_qy_value, R.id.ic_qp_value};
        StartConfigActivity s = screen(R.id.ll_parameter, StartConfigActivity.class, f, "50.2", "253.0", "195.5", "47.5");
        refused(s, R.id.set, R.id.ic_gp_value, "56", 5202, 4);
        // Values are stored scaled and not in field order: 250.0 and 190.0 land as 2500 and 1900
        // in the second and third registers, 51.0 and 48.0 as 5100 and 4800 in the last two.
        saved(s, R.id.set, f, new String[]{"51.0", "250.0", "190.0", "48.0"}, 5202, 2500, 1900, 5100, 4800);
    }

    /** E73: active power limit and its gradients. */
    @Test
    public void activePowerLimit() throws Exception {
        int[] f = {R.id.ic_output, R.id.ic_plus, R.id.ic_minus};
        YouGongActivity s = screen(R.id.ll_active, YouGongActivity.class, f, "100.0", "10.0", "10.0");
        refused(s, R.id.btn, R.id.ic_output, "700", 5403, 3);
        // Each value is stored times 100, so 80.0 becomes 8000.
        saved(s, R.id.btn, f, new String[]{"80.0", "5.0", "6.0"}, 5403, 8000, 500, 600);
    }

    /** E74: reactive response time. */
    @Test
    public void reactiveResponseTime() throws Exception {
        int[] f = {R.id.ic_reactivr_time};
        ReactiveTimeActivity s = screen(R.id.ll_reactive_time, ReactiveTimeActivity.class, f, "10.0");
        refused(s, R.id.set, R.id.ic_reactivr_time, "70000", 5502, 1);
        // Here the value is stored unscaled: 20.0 becomes 20.
        saved(s, R.id.set, f, new String[]{"20.0"}, 5502, 20);
    }

    /** E76: grid monitoring and reconnection times. */
    @Test
    public void monitoringTime() throws Exception {
        int[] f = {R.id.ic_first_time, R.id.ic_again_time};
        MonitorTimeActivity s = screen(R.id.ll_monitor_time, MonitorTimeActivity.class, f, "60.0", "300.0");
        // A negative time is refused as out of range.
        refused(s, R.id.set, R.id.ic_first_time, "-1", 5251, 2);
        saved(s, R.id.set, f, new String[]{"90.0", "120.0"}, 5251, 90, 120);
    }

    /** E79: ISO and DCI protection. */
    @Test
    public void isoAndDciProtection() throws Exception {
        int[] f = {R.id.ic_gy_value, R.id.ic_dci_value, R.id.ic_dci_time};
        IsoProtectActivity s = screen(R.id.ll_iso, IsoProtectActivity.class, f, "500.0", "50.0", "100.0");
        refused(s, R.id.set, R.id.ic_gy_value, "70000", 5253, 3);
        // 600.0, 40.0 and 200.0 are stored unscaled, in field order.
        saved(s, R.id.set, f, new String[]{"600.0", "40.0", "200.0"}, 5253, 600, 40, 200);
    }

    /** E88: ramp rates. */
    @Test
    public void rampRate() throws Exception {
        int[] f = {R.id.ic_first, R.id.ic_again};
        RampRateActivity s = screen(R.id.ll_xie, RampRateActivity.class, f, "20", "10");
        refused(s, R.id.btnReconSpd, R.id.ic_first, "70000", 5401, 2);
        // Ramp rates are typed and stored as whole numbers.
        saved(s, R.id.btnReconSpd, f, new String[]{"30", "15"}, 5401, 30, 15);
    }
}
