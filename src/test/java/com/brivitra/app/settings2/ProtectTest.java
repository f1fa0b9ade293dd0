package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.FrequencyProtectionActivity;
import com.brivitra.app.dianduidian.activity.IsoProtectActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.VoltageProtectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E79, E83, E84: ISO/DCI, voltage and frequency protection of inverter 3005011 on monitor V2. */
@RunWith(RobolectricTestRunner.class)
public class ProtectTest {

    @After
    public void restore() {
        StandIns.monitorV2.reset();
    }

    /** E79: insulation and DC injection limits 5253–5255 */
    @Test
    public void e79_isoDciIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        IsoProtectActivity s = open(hub, R.id.ll_iso, IsoProtectActivity.class);
        poll("limits", () -> "500.0".equals(shown(s, R.id.ic_gy_value)));
        assertEquals("50.0", shown(s, R.id.ic_dci_value));
        assertEquals("100.0", shown(s, R.id.ic_dci_time));
        type(s, R.id.ic_dci_time, "65536");
        refused(s.findViewById(R.id.set), 5255, 100);
        type(s, R.id.ic_gy_value, "600");
        type(s, R.id.ic_dci_time, "200");
        saved(s.findViewById(R.id.set));
        IsoProtectActivity again = open(hub, R.id.ll_iso, IsoProtectActivity.class);
        poll("read back", () -> "600.0".equals(shown(again, R.id.ic_gy_value)));
        assertEquals("200.0", shown(again, R.id.ic_dci_time));
        assertEquals(50, reg(5254));
    }

    /** E83: 22 registers from 5206, voltages ×10, stage times in two registers */
    @Test
    public void e83_voltageProtectionIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        VoltageProtectionActivity s = open(hub, R.id.ll_protectV, VoltageProtectionActivity.class);
        poll("thresholds", () -> "276.0".equals(shown(s, R.id.ic_3g_protect_v)));
        assertEquals("3000", shown(s, R.id.ic_1g_protect_t));
        assertEquals("195.5", shown(s, R.id.ic_1q_protect_v));
        assertEquals("600.0", shown(s, R.id.min_protect_time));
        type(s, R.id.ic_1g_protect_v, "7000");
        refused(s.findViewById(R.id.set), 5212, 2530);
        type(s, R.id.ic_1g_protect_v, "255.5");
        type(s, R.id.ic_1g_protect_t, "70000");
        saved(s.findViewById(R.id.set));
        VoltageProtectionActivity again = open(hub, R.id.ll_protectV, VoltageProtectionActivity.class);
        poll("read back", () -> "255.5".equals(shown(again, R.id.ic_1g_protect_v)));
        assertEquals("70000", shown(again, R.id.ic_1g_protect_t));
        assertEquals(2555, reg(5212));
        assertEquals(1, reg(5213));
        assertEquals(70000 - 65536, reg(5214));
        assertEquals(1955, reg(5227));
    }

    /** E84: 23 registers from 5228, frequencies ×100; safety code 64 is 50 Hz, so 50–55 Hz */
    @Test
    public void e84_frequencyProtectionIsWrittenAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub();
        FrequencyProtectionActivity s = open(hub, R.id.ll_protectP, FrequencyProtectionActivity.class);
        poll("thresholds", () -> "52.0".equals(shown(s, R.id.ic_3g_protect_v)));
        assertEquals("47.0", shown(s, R.id.ic_3q_protect_v));
        assertEquals("49.5", shown(s, R.id.ic_qp_value));
        type(s, R.id.ic_1g_protect_v, "56");
        refused(s.findViewById(R.id.set), 5234, 5050);
        type(s, R.id.ic_1g_protect_v, "50.8");
        type(s, R.id.ic_1g_protect_t, "1500");
        saved(s.findViewById(R.id.set));
        FrequencyProtectionActivity again = open(hub, R.id.ll_protectP, FrequencyProtectionActivity.class);
        poll("read back", () -> "50.8".equals(shown(again, R.id.ic_1g_protect_v)));
        assertEquals("1500", shown(again, R.id.ic_1g_protect_t));
        assertEquals(5080, reg(5234));
        assertEquals(1500, reg(5236));
        assertEquals(4950, reg(5250));
    }
}
