package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.bean.HKBean;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.MonitorTimeActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.RampRateActivity;
import com.brivitra.app.dianduidian.activity.VoltRideThroughActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E76, E77, E88: monitoring time, ride-through stages and ramp rate. */
@RunWith(RobolectricTestRunner.class)
public class TimingTest {

    @After
    public void restore() {
        StandIns.monitorV2.reset();
        BrivitraResposity.getInstance().hkBean = new HKBean();
    }

    /** E76: first and reconnect wait times 5251–5252 */
    @Test
    public void e76_monitorTimeIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        MonitorTimeActivity s = open(hub, R.id.ll_monitor_time, MonitorTimeActivity.class);
        poll("times", () -> "60.0".equals(shown(s, R.id.ic_first_time)));
        assertEquals("300.0", shown(s, R.id.ic_again_time));
        type(s, R.id.ic_first_time, "70000");
        refused(s.findViewById(R.id.set), 5251, 60);
        type(s, R.id.ic_first_time, "90");
        type(s, R.id.ic_again_time, "120");
        saved(s.findViewById(R.id.set));
        MonitorTimeActivity again = open(hub, R.id.ll_monitor_time, MonitorTimeActivity.class);
        poll("read back", () -> "90.0".equals(shown(again, R.id.ic_first_time)));
        assertEquals("120.0", shown(again, R.id.ic_again_time));
        assertEquals(120, reg(5252));
    }

    /** E77: the stages live in memory only; nothing is read from or sent to the inverter */
    @Test
    public void e77_rideThroughEditsTheStagesInMemory() throws Exception {
        NearInvSettingActivity hub = hub();
        VoltRideThroughActivity s = open(hub, R.id.ll_hk, VoltRideThroughActivity.class);
        assertEquals("242", shown(s, R.id.ic_1g_protect_v));
        assertEquals("2000", shown(s, R.id.ic_1q_protect_t));
        type(s, R.id.ic_1g_protect_v, "7000");
        s.findViewById(R.id.set).performClick();
        assertEquals(str(R.string.input_out_of_range), toast());
        assertEquals("242", BrivitraResposity.getInstance().hkBean.HVRT_v_1);
        type(s, R.id.ic_1g_protect_v, "245");
        type(s, R.id.ic_1q_protect_t, "1500");
        s.findViewById(R.id.set).performClick();
        assertEquals(str(R.string.setting_success), toast());
        VoltRideThroughActivity again = open(hub, R.id.ll_hk, VoltRideThroughActivity.class);
        assertEquals("245.0", shown(again, R.id.ic_1g_protect_v));
        assertEquals("1500.0", shown(again, R.id.ic_1q_protect_t));
        assertEquals("258.5", shown(again, R.id.ic_3g_protect_v));
    }

    /** E88: ramp-up and ramp-down rates 5401–5402 */
    @Test
    public void e88_rampRateIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        RampRateActivity s = open(hub, R.id.ll_xie, RampRateActivity.class);
        poll("rates", () -> "20".equals(shown(s, R.id.ic_first)));
        assertEquals("10", shown(s, R.id.ic_again));
        type(s, R.id.ic_again, "-1");
        refused(s.findViewById(R.id.btnReconSpd), 5402, 10);
        type(s, R.id.ic_first, "30");
        type(s, R.id.ic_again, "15");
        saved(s.findViewById(R.id.btnReconSpd));
        RampRateActivity again = open(hub, R.id.ll_xie, RampRateActivity.class);
        poll("read back", () -> "30".equals(shown(again, R.id.ic_first)));
        assertEquals("15", shown(again, R.id.ic_again));
        assertEquals(30, reg(5401));
    }
}
