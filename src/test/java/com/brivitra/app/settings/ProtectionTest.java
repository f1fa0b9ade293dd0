/*
 * Checks the grid protection screens of inverter 1: voltage and frequency stages, the P(U) and
 * P(f) curves, and the undervoltage behaviour. Each test opens a screen through screen with the
 * values it must read and has refused reject one value beyond range. It then saves edited fields
 * through saved and compares the written register words. Where a mode or direction is changed, the
 * reopened screen returned by saved is checked as well.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.FrequencyProtectionActivity;
import com.brivitra.app.dianduidian.activity.LowVoltageActivity;
import com.brivitra.app.dianduidian.activity.OverCurvActivity;
import com.brivitra.app.dianduidian.activity.OverVoltageActivity;
import com.brivitra.app.dianduidian.activity.VoltageProtectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Grid protection of inverter 1. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    /**
     * Twelve inputs are shared by the voltage and frequency screens: a value and a time for stages
     * 3g, 2g and 1g, then for 3q, 2q and 1q.
     */
    private static final int[] STAGES = {R.id.ic_3g_protect_v, R.id.ic_3g_protect_t, R.id.ic_2g_protect_v,
            R.id.ic_2g_protect_t, R.id.ic_1g_protect_v, R.id.ic_1g_protect_t, R.id.ic_3q_protect_v,
            R.id.ic_3q_protect_t, R.id.ic_2q_protect_v, R.id.ic_2q_protect_t, R.id.ic_1q_protect_v, R.id.ic_1q_protect_t};

    private static int[] with(int... more) {
        // The result is always 16 long, and exactly four extra ids are copied into slots 12 to 15.
        // Passing fewer than four makes arraycopy throw.
        int[] all = java.util.Arrays.copyOf(STAGES, 16);
        System.arraycopy(more, 0, all, 12, 4);
        return all;
    }

    private static String unit(Activity a, int input) {
        // The unit label sits inside the input's own view, so it is looked up under that view
        // rather than the whole screen.
        return ((TextView) a.findViewById(input).findViewById(R.id.tv_unit)).getText().toString();
    }

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** E83: voltage protection stages (times take two registers). */
    @Test
    public void voltageProtection() throws Exception {
        int[] f = with(R.id.min_protect_value, R.id.min_protect_time, R.id.ic_gy_value, R.id.ic_qy_value);
        VoltageProtectionActivity s = screen(R.id.ll_protectV, VoltageProtectionActivity.class, f, "276.0", "100",
                "264.5", "200", "253.0", "3000", "46.0", "200", "103.5", "300", "195.5", "1500", "253.0", "600.0", "253.0", "195.5");
        refused(s, R.id.set, R.id.ic_3g_protect_v, "7000", 5206, 22);
        // Each voltage stage is written as the value times ten, followed by its time as two words,
        // so 280.0 and 150 give 2800, 0, 150. The last four fields take one word each, and 600.0
        // is written as 600.
        saved(s, R.id.set, f, new String[]{"280.0", "150", "264.5", "200", "253.0", "3000", "46.0", "200", "103.5",
                "300", "195.5", "1500", "253.0", "600.0", "253.0", "195.5"}, 5206, 2800, 0, 150, 2645, 0, 200, 2530, 0,
                3000, 460, 0, 200, 1035, 0, 300, 1955, 0, 1500, 2530, 600, 2530, 1955);
    }

    /** E84: frequency protection, checked against the 50 Hz ranges of safety code 64. */
    @Test
    public void frequencyProtection() throws Exception {
        int[] f = with(R.id.fre_protect_value, R.id.fre_protect_time, R.id.ic_gp_value, R.id.ic_qp_value);
        FrequencyProtectionActivity s = screen(R.id.ll_protectP, FrequencyProtectionActivity.class, f, "52.0", "100",
                "51.5", "200", "50.5", "1000", "47.0", "100", "47.5", "200", "48.0", "1000", "50.2", "600.0", "50.1", "49.5");
        refused(s, R.id.set, R.id.ic_3g_protect_v, "56", 5228, 23);
        // Frequencies are scaled by 100, so 52.5 becomes 5250 and 49.5 becomes 4950. Stage times
        // again take two words.
        saved(s, R.id.set, f, new String[]{"52.5", "100", "51.5", "200", "50.5", "1000", "47.0", "100", "47.5", "200",
                "48.0", "1000", "50.2", "600.0", "50.1", "49.5"}, 5228, 5250, 0, 100, 5150, 0, 200, 5050, 0, 1000, 4700,
                0, 100, 4750, 0, 200, 4800, 0, 1000, 5020, 0, 600, 5010, 4950);
    }

    /** E85: over-voltage P(U) curve; modes 3 and 4 give the rate in %Pn. */
    @Test
    public void overVoltageCurve() throws Exception {
        int[] f = {R.id.ic_start_v, R.id.ic_end_v, R.id.ic_restore_v, R.id.ic_rate_delta, R.id.ic_delay_time,
                R.id.ic_restore_time, R.id.ic_restore_speed};
        OverVoltageActivity s = screen(R.id.ll_overV, OverVoltageActivity.class, f,
                "110.0", "115.0", "108.0", "100.0", "3.0", "60.0", "10.0");
        assertEquals("%Pm", unit(s, R.id.ic_rate_delta));
        refused(s, R.id.btnSet, R.id.ic_start_v, "700", 5419, 11);
        tap(s.findViewById(R.id.tv_mode));
        tap(popup("Mode 3"));
        // After Mode 3 is chosen, the first word is 3. The three voltages are scaled by 100 and
        // each is followed by a 0 word (111.0 gives 11100, 0). The 3.0 and 60.0 times are written
        // times ten, as 30 and 600.
        OverVoltageActivity again = saved(s, R.id.btnSet, f, new String[]{"111.0", "115.0", "108.0", "100.0", "3.0", "60.0", "10.0"},
                5419, 3, 11100, 0, 11500, 0, 10800, 0, 10000, 30, 600, 1000);
        assertEquals("Mode 3", ((TextView) again.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals("%Pn", unit(again, R.id.ic_rate_delta));
    }

    /** E78: over-frequency P(f) curve, 50 Hz ranges; its list puts modes 1 and 2 at 3 and 4 (%Pm). */
    @Test
    public void overFrequencyCurve() throws Exception {
        int[] f = {R.id.ic_start_fre, R.id.ic_end_fre, R.id.ic_restore_fre, R.id.ic_rate_delta, R.id.ic_delay_time,
                R.id.ic_restore_time, R.id.ic_restore_pn};
        OverCurvActivity s = screen(R.id.ll_overP, OverCurvActivity.class, f,
                "50.2", "51.5", "50.15", "40.0", "0.0", "60.0", "10.0");
        refused(s, R.id.btnOverCurveSet, R.id.ic_start_fre, "53", 5408, 9);
        tap(s.findViewById(R.id.tv_mode));
        tap(popup("Mode 1"));
        // Choosing Mode 1 writes 3 as the first word, as the list order puts it. 50.15 gives 5015,
        // and the 40.0 rate gives 4000.
        OverCurvActivity again = saved(s, R.id.btnOverCurveSet, f, new String[]{"50.5", "51.5", "50.15", "40.0", "0.0",
                "60.0", "10.0"}, 5408, 3, 5050, 5150, 5015, 4000, 0, 600, 0, 1000);
        assertEquals("Mode 1", ((TextView) again.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals("%Pm", unit(again, R.id.ic_rate_delta));
    }

    /** E86: undervoltage limit and behaviour. */
    @Test
    public void underVoltage() throws Exception {
        int[] f = {R.id.ic_low_vol};
        LowVoltageActivity s = screen(R.id.ll_lowV, LowVoltageActivity.class, f, "85.0");
        // Both behaviour choices must come from the read before any edit.
        assertEquals("Limited", s.down1.get());
        assertEquals("Positive sequence voltage", s.down3.get());
        refused(s, 0, R.id.ic_low_vol, "101", 5604, 6);
        tap(s.findViewById(R.id.down1));
        tap(popup("Reduced"));
        // 80.0 is written as 8000, the third of the six words.
        LowVoltageActivity again = saved(s, 0, f, new String[]{"80.0"}, 5604, 1, 2, 8000, 0, 0, 2);
        assertEquals("Reduced", ((TextView) again.findViewById(R.id.down1)).getText().toString());
    }
}
