/*
 * Checks the reactive-power screens of inverter 1. The mode screen is tested through its radio
 * buttons and a toast, while the fixed-value and curve screens go through screen, refused and
 * saved with the registers they must write. A lagging direction is expected as a negative number
 * in a 16-bit word, given here as 65536 minus the magnitude.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.CosPhiPActivity;
import com.brivitra.app.dianduidian.activity.PFFixedActivity;
import com.brivitra.app.dianduidian.activity.QFixedActivity;
import com.brivitra.app.dianduidian.activity.QUFixedActivity;
import com.brivitra.app.dianduidian.activity.ReactiveModeSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reactive power of inverter 1: mode, fixed Q, fixed PF, cos phi (P) and Q (U) curves. */
@RunWith(RobolectricTestRunner.class)
public class ReactiveTest {

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** E68: the mode read is checked; another choice is saved and read back. */
    @Test
    public void reactiveMode() throws Exception {
        ReactiveModeSelectActivity s = open(hub(ISN), R.id.ll_reactive_mode, ReactiveModeSelectActivity.class);
        // The read must land on mode 1 before the test picks mode 3.
        poll("mode read", () -> ((RadioButton) s.findViewById(R.id.rb_mode1)).isChecked());
        tap(s.findViewById(R.id.rb_mode3));
        tap(s.findViewById(R.id.tv_titlebar_next));
        poll("saved", () -> string(R.string.setting_success).equals(toast()));
        // Once the success toast shows, register 5501 of device 1 must hold 3, the chosen mode.
        assertEquals(3, (int) StandIns.monitorV2.holding(1, 5501));
        // A new hub and screen must show the saved mode, so it has to come from the device.
        ReactiveModeSelectActivity again = open(hub(ISN), R.id.ll_reactive_mode, ReactiveModeSelectActivity.class);
        poll("mode read back", () -> ((RadioButton) again.findViewById(R.id.rb_mode3)).isChecked());
    }

    /** E69: fixed Q, lagging written as a negative value. */
    @Test
    public void fixedQ() throws Exception {
        int[] f = {R.id.ic_standard_q};
        QFixedActivity s = screen(R.id.ll_Q, QFixedActivity.class, f, "0.0");
        refused(s, R.id.btnSet, R.id.ic_standard_q, "700", 5516, 1);
        tap(s.findViewById(R.id.down));
        tap(popup("Lagging"));
        // Q is scaled by 100, so lagging 5.5 gives -550, written as 65536 - 550 = 64986.
        QFixedActivity again = saved(s, R.id.btnSet, f, new String[]{"5.5"}, 5516, 65536 - 550);
        assertEquals("Lagging", ((TextView) again.findViewById(R.id.down)).getText().toString());
    }

    /** E70: fixed PF, scaled by 10000. */
    @Test
    public void fixedPf() throws Exception {
        int[] f = {R.id.ic_standard_pf};
        PFFixedActivity s = screen(R.id.ll_pf, PFFixedActivity.class, f, "1.0");
        refused(s, R.id.btnSet, R.id.ic_standard_pf, "1.5", 5503, 1);
        tap(s.findViewById(R.id.down));
        tap(popup("Lagging"));
        // PF 0.95 times 10000 is 9500, and lagging makes it 65536 - 9500 = 56036.
        PFFixedActivity again = saved(s, R.id.btnSet, f, new String[]{"0.95"}, 5503, 65536 - 9500);
        assertEquals("Lagging", ((TextView) again.findViewById(R.id.down)).getText().toString());
    }

    /** E71: cos phi (P) curve; a second point turned lagging. */
    @Test
    public void cosPhiCurve() throws Exception {
        int[] f = {R.id.ic_p1, R.id.ic_cos1, R.id.ic_p2, R.id.ic_cos12, R.id.ic_p3, R.id.ic_cos3, R.id.ic_p4,
                R.id.ic_cos4, R.id.ic_lockin, R.id.ic_lockout};
        CosPhiPActivity s = screen(R.id.ll_cos, CosPhiPActivity.class, f,
                "20.0", "1.0", "50.0", "1.0", "75.0", "0.95", "100.0", "0.9", "105.0", "100.0");
        refused(s, R.id.btnSet, R.id.ic_cos1, "1.2", 5504, 10);
        tap(s.findViewById(R.id.down2));
        tap(popup("Lagging"));
        // Powers scale by 100 (25.0 gives 2500) and cos values by 10000. The third and fourth
        // points are expected lagging as well, though only the second point's direction is changed
        // here, and the two lock values end the block.
        saved(s, R.id.btnSet, f, new String[]{"25.0", "1.0", "50.0", "0.97", "75.0", "0.95", "100.0", "0.9", "105.0", "100.0"},
                5504, 2500, 10000, 5000, 65536 - 9700, 7500, 65536 - 9500, 10000, 65536 - 9000, 10500, 10000);
    }

    /** E72: Q (U) curve. */
    @Test
    public void quCurve() throws Exception {
        int[] f = {R.id.ic_qu_u1, R.id.ic_qu_q1, R.id.ic_qu_u2, R.id.ic_qu_q2, R.id.ic_qu_u3, R.id.ic_qu_q3,
                R.id.ic_qu_u4, R.id.ic_qu_q4, R.id.ic_lockin, R.id.ic_lockout};
        QUFixedActivity s = screen(R.id.ll_qu, QUFixedActivity.class, f,
                "90.0", "44.0", "95.0", "0.0", "105.0", "0.0", "110.0", "44.0", "20.0", "5.0");
        refused(s, R.id.btnSet, R.id.ic_qu_u1, "700", 5518, 10);
        // q4 is expected as 65536 - 4400, though q1, also 44.0, is written as 4400 and no
        // direction is changed. Lock-in 20.0 and lock-out 5.0 give 2000 and 500.
        saved(s, R.id.btnSet, f, new String[]{"92.0", "44.0", "95.0", "0.0", "105.0", "0.0", "110.0", "44.0", "20.0", "5.0"},
                5518, 9200, 4400, 9500, 0, 10500, 0, 11000, 65536 - 4400, 2000, 500);
    }
}
