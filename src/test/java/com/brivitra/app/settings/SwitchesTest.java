/*
 * Robolectric tests that open inverter settings screens from the hub of ISN through the statically
 * imported InvSettings helpers, and check what each screen shows and saves. The two switch tests
 * wait for the screen's read, tap one check box, wait for the success toast and check the stored
 * value. They then open a fresh screen from the same hub to see that value read back. The
 * ride-through test checks the values kept in hkBean of BrivitraResposity instead of any register.
 * InvSettings.leave runs after every test.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.ActiveSwitchActivity;
import com.brivitra.app.dianduidian.activity.FunctionSetActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.VoltRideThroughActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Switches of inverter 1 (functions, AC output) and the ride-through stages kept in the app. */
@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

    /**
     * Reads the checked state of the view with that id; it throws ClassCastException if that view
     * is not a CheckBox.
     */
    private static boolean checked(android.app.Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** E67: the switches read are shown; a tap writes that switch alone, and it reads back. */
    @Test
    public void functionSwitches() throws Exception {
        NearInvSettingActivity hub = hub(ISN);
        FunctionSetActivity s = open(hub, R.id.ll_enable, FunctionSetActivity.class);
        // Waits on cbyougong being checked as the sign that the switches have been read, so the
        // assertions below run on read values.
        poll("switches read", () -> checked(s, R.id.cbyougong));
        assertTrue(checked(s, R.id.cbLVRT) && checked(s, R.id.cb_npe) && checked(s, R.id.cb_binglian));
        assertFalse(checked(s, R.id.cb_ecg) || checked(s, R.id.cbwugong));
        assertTrue(s.findViewById(R.id.rl_binglian).isShown());
        // cb_ecg was asserted off above, so this tap turns it on.
        tap(s.findViewById(R.id.cb_ecg));
        poll("saved", () -> string(R.string.setting_success).equals(toast()));
        // All seven registers from 4001 are compared at once, so a write that also changed another
        // switch fails here too.
        assertArrayEquals(new int[]{1, 1, 0, 1, 1, 0, 1}, registers(4001, 7));
        // A new screen from the same hub, so the checked cb_ecg awaited below comes from a fresh
        // read and not from the tapped box.
        FunctionSetActivity again = open(hub, R.id.ll_enable, FunctionSetActivity.class);
        poll("switches read back", () -> checked(again, R.id.cb_ecg));
    }

    /** E75: AC output switched off and read back. */
    @Test
    public void acOutputSwitch() throws Exception {
        NearInvSettingActivity hub = hub(ISN);
        ActiveSwitchActivity s = open(hub, R.id.ll_active_switch, ActiveSwitchActivity.class);
        poll("switch read", () -> checked(s, R.id.cb_active));
        // cb_active was awaited as checked above, so this tap turns AC output off.
        tap(s.findViewById(R.id.cb_active));
        poll("saved", () -> string(R.string.setting_success).equals(toast()));
        // holding(1, 201) of monitorV2 must read 0 after the tap.
        assertEquals(0, (int) StandIns.monitorV2.holding(1, 201));
        ActiveSwitchActivity again = open(hub, R.id.ll_active_switch, ActiveSwitchActivity.class);
        // This wait is on the latest dialog closing rather than on the box, because the expected
        // box is unchecked, which a screen that has not read yet could also show.
        poll("switch read back", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(checked(again, R.id.cb_active));
    }

    /** E77: the stages are edited in the app's memory only, as the screen does. */
    @Test
    public void rideThroughStages() throws Exception {
        // The twelve inputs, in the order of the arrays expected below: voltage then time for each
        // stage, three "g" stages then three "q" stages.
        int[] f = {R.id.ic_3g_protect_v, R.id.ic_3g_protect_t, R.id.ic_2g_protect_v, R.id.ic_2g_protect_t,
                R.id.ic_1g_protect_v, R.id.ic_1g_protect_t, R.id.ic_3q_protect_v, R.id.ic_3q_protect_t,
                R.id.ic_2q_protect_v, R.id.ic_2q_protect_t, R.id.ic_1q_protect_v, R.id.ic_1q_protect_t};
        NearInvSettingActivity hub = hub(ISN);
        VoltRideThroughActivity s = open(hub, R.id.ll_hk, VoltRideThroughActivity.class);
        // Values are shown as held when the screen opens, without a forced decimal.
        assertArrayEquals(new String[]{"258.5", "200", "253", "500", "242", "1000", "99", "160", "143", "320",
                "193.6", "2000"}, shown(s, f));
        // 7000 is rejected with the out-of-range toast, and HVRT_v_3 in hkBean keeps 258.5, so a
        // rejected input leaves memory unchanged.
        input(s, R.id.ic_3g_protect_v).setText("7000");
        tap(s.findViewById(R.id.set));
        assertEquals(string(R.string.input_out_of_range), toast());
        assertEquals("258.5", BrivitraResposity.getInstance().hkBean.HVRT_v_3);
        // 260 is accepted with the success toast; no register is checked in this test.
        input(s, R.id.ic_3g_protect_v).setText("260");
        tap(s.findViewById(R.id.set));
        assertEquals(string(R.string.setting_success), toast());
        VoltRideThroughActivity again = open(hub, R.id.ll_hk, VoltRideThroughActivity.class);
        // After a save the reopened screen shows every value with one decimal: "200" comes back as
        // "200.0" and "260" as "260.0", while "193.6" stays as it was.
        assertArrayEquals(new String[]{"260.0", "200.0", "253.0", "500.0", "242.0", "1000.0", "99.0", "160.0",
                "143.0", "320.0", "193.6", "2000.0"}, shown(again, f));
    }
}
