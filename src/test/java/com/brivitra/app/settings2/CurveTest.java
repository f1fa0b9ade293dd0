package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.LowVoltageActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.OverCurvActivity;
import com.brivitra.app.dianduidian.activity.OverVoltageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E78, E85, E86: over-frequency and over-voltage curves, under-voltage behaviour. */
@RunWith(RobolectricTestRunner.class)
public class CurveTest {

    @After
    public void restore() {
        StandIns.monitorV2.reset();
    }

    private static String unit(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id).findViewById(R.id.tv_unit)).getText().toString();
    }

    /** E78: 5408–5416; the mode list shows value 1 as "Mode 3" and 3 as "Mode 1"; values 3 and 4 take %Pm */
    @Test
    public void e78_overFrequencyCurveIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        OverCurvActivity s = open(hub, R.id.ll_overP, OverCurvActivity.class);
        poll("curve", () -> "50.2".equals(shown(s, R.id.ic_start_fre)));
        assertEquals(str(R.string.brivitra_work_mode_3), label(s, R.id.tv_mode));
        assertEquals("%Pn", unit(s, R.id.ic_rate_delta));
        assertEquals("50.15", shown(s, R.id.ic_restore_fre));
        type(s, R.id.ic_start_fre, "53");
        refused(s.findViewById(R.id.btnOverCurveSet), 5409, 5020);
        s.findViewById(R.id.tv_mode).performClick();
        pick(str(R.string.brivitra_work_mode_1));
        assertEquals("%Pm", unit(s, R.id.ic_rate_delta));
        type(s, R.id.ic_start_fre, "50.5");
        saved(s.findViewById(R.id.btnOverCurveSet));
        OverCurvActivity again = open(hub, R.id.ll_overP, OverCurvActivity.class);
        poll("read back", () -> "50.5".equals(shown(again, R.id.ic_start_fre)));
        assertEquals(str(R.string.brivitra_work_mode_1), label(again, R.id.tv_mode));
        assertEquals(3, reg(5408));
        assertEquals(5050, reg(5409));
        assertEquals(1000, reg(5416));
    }

    /** E85: 5419–5429, voltages ×100; here modes 3/4 use %Pn, the opposite of E78 */
    @Test
    public void e85_overVoltageCurveIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        OverVoltageActivity s = open(hub, R.id.ll_overV, OverVoltageActivity.class);
        poll("curve", () -> "110.0".equals(shown(s, R.id.ic_start_v)));
        assertEquals(str(R.string.brivitra_work_mode_1), label(s, R.id.tv_mode));
        assertEquals("%Pm", unit(s, R.id.ic_rate_delta));
        assertEquals("3.0", shown(s, R.id.ic_delay_time));
        type(s, R.id.ic_start_v, "700");
        refused(s.findViewById(R.id.btnSet), 5420, 11000);
        s.findViewById(R.id.tv_mode).performClick();
        pick(str(R.string.brivitra_work_mode_3));
        assertEquals("%Pn", unit(s, R.id.ic_rate_delta));
        type(s, R.id.ic_start_v, "111");
        type(s, R.id.ic_delay_time, "5");
        saved(s.findViewById(R.id.btnSet));
        OverVoltageActivity again = open(hub, R.id.ll_overV, OverVoltageActivity.class);
        poll("read back", () -> "111.0".equals(shown(again, R.id.ic_start_v)));
        assertEquals(str(R.string.brivitra_work_mode_3), label(again, R.id.tv_mode));
        assertEquals("5.0", shown(again, R.id.ic_delay_time));
        assertEquals(3, reg(5419));
        assertEquals(11100, reg(5420));
        assertEquals(50, reg(5427));
    }

    /** E86: 5604–5609: balanced, unbalanced voltage, limit % ×100, two kept, limit mode */
    @Test
    public void e86_lowVoltageIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        LowVoltageActivity s = open(hub, R.id.ll_lowV, LowVoltageActivity.class);
        poll("values", () -> "85.0".equals(shown(s, R.id.ic_low_vol)));
        assertEquals(str(R.string.limited), label(s, R.id.down1));
        assertEquals(str(R.string.line_voltage), label(s, R.id.down2));
        assertEquals(str(R.string.positive_sequence_voltage), label(s, R.id.down3));
        type(s, R.id.ic_low_vol, "120");
        refused(text(s, str(R.string.confirm)), 5606, 8500);
        s.findViewById(R.id.down1).performClick();
        pick(str(R.string.reduced));
        s.findViewById(R.id.down2).performClick();
        pick(str(R.string.phase_voltage));
        type(s, R.id.ic_low_vol, "70");
        saved(text(s, str(R.string.confirm)));
        LowVoltageActivity again = open(hub, R.id.ll_lowV, LowVoltageActivity.class);
        poll("read back", () -> "70.0".equals(shown(again, R.id.ic_low_vol)));
        assertEquals(str(R.string.reduced), label(again, R.id.down1));
        assertEquals(str(R.string.phase_voltage), label(again, R.id.down2));
        assertEquals(0, reg(5604));
        assertEquals(7000, reg(5606));
        assertEquals(2, reg(5609));
    }
}
