package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.BatteryChooseActivity;
import com.brivitra.app.dianduidian.activity.BatteryInfoActivity;
import com.brivitra.app.dianduidian.activity.BatterySettingActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.StorageSwitchActivity;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MonitorServer;

/** E81, E82, E87 on a storage monitor (a third stand-in, typ 2, in the same range), whose hub shows the battery rows. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    private static MonitorServer storage;

    private static String ip() {
        return prefix() + "84";
    }

    @BeforeClass
    public static void storageMonitor() throws Exception {
        storage = new MonitorServer();
        storage.start(ip(), 8484, true, true, Paths.get(MonitorServer.DEFAULT_DATA));
    }

    @AfterClass
    public static void stop() {
        storage.stop();
    }

    @After
    public void restore() {
        storage.reset();
    }

    private static String count(BatterySettingActivity s) {
        return ((TextView) counter(s).getChildAt(2)).getText().toString();
    }

    private static ViewGroup counter(BatterySettingActivity s) {
        return (ViewGroup) text(s, "Number of batteries").getParent();
    }

    private static int mark(BatterySettingActivity s, String mode) {
        return ((ViewGroup) text(s, mode).getParent()).getChildAt(1).getVisibility();
    }

    /** E81: model (battery asset), count 1–4 and mode go to setting.cgi setbattery; wake-up writes 1115 := 10 */
    @Test
    public void e81_batterySettingsAreSavedAndReadBack() throws Exception {
        NearInvSettingActivity hub = hub(ip());
        BatterySettingActivity s = open(hub, R.id.ll_battery, BatterySettingActivity.class);
        poll("battery", () -> shows(s, "A-LV 2.4kWh"));
        assertEquals("2", count(s));
        assertEquals(View.GONE, mark(s, "Type 2, mode 1"));
        for (int i = 0; i < 3; i++) counter(s).getChildAt(3).performClick();
        idle();
        assertEquals("4", count(s));
        click(s, "Type 2, mode 1");
        assertEquals(View.VISIBLE, mark(s, "Type 2, mode 1"));
        click(s, "Battery model");
        BatteryChooseActivity choose = next(s, BatteryChooseActivity.class);
        click(choose, "Factory B");
        click(choose, "B-HV 10kWh");
        click(choose, str(R.string.confirm));
        result(s, choose);
        assertTrue(shows(s, "B-HV 10kWh"));
        saved(text(s, str(R.string.confirm)));
        assertEquals(2, storage.setting("$.battery.type"));
        assertEquals(1, storage.setting("$.battery.mod_r"));
        assertEquals(2, storage.setting("$.battery.muf"));
        assertEquals(2, storage.setting("$.battery.mod"));
        assertEquals(4, storage.setting("$.battery.num"));

        BatterySettingActivity again = open(hub, R.id.ll_battery, BatterySettingActivity.class);
        poll("read back", () -> shows(again, "B-HV 10kWh"));
        assertEquals("4", count(again));
        assertEquals(View.VISIBLE, mark(again, "Type 2, mode 1"));
        saved(text(again, "Wake up battery"));
        assertEquals(10, (int) storage.holding(1, 1115));
    }

    /** E82: the battery's live data from getdevdata.cgi?device=4 */
    @Test
    public void e82_batteryLiveInfoIsShown() throws Exception {
        NearInvSettingActivity hub = hub(ip());
        BatteryInfoActivity s = open(hub, R.id.ll_battery_info, BatteryInfoActivity.class);
        poll("battery data", () -> shows(s, "78%"));
        for (String v : new String[]{"25.3℃", "98%", "500.0V", "12.5A", "625.0W",
                str(R.string.brivitra_battery_detail_charge), str(R.string.brivitra_battery_detail_com_normal)}) {
            assertTrue(v, shows(s, v));
        }
    }

    /** E87: the off-grid box mirrors stu_r == 2 and each toggle sends setpower (2 on, 1 off) */
    @Test
    public void e87_offGridSwitchFollowsTheBatteryState() throws Exception {
        NearInvSettingActivity hub = hub(ip());
        StorageSwitchActivity s = open(hub, R.id.ll_storage_switch, StorageSwitchActivity.class);
        CheckBox box = s.findViewById(R.id.cb_active);
        poll("state", () -> box.isChecked());
        saved(box);
        assertFalse(box.isChecked());
        assertEquals(1, storage.setting("$.battery.stu_r"));
        StorageSwitchActivity again = open(hub, R.id.ll_storage_switch, StorageSwitchActivity.class);
        CheckBox box2 = again.findViewById(R.id.cb_active);
        poll("read back", Nav::settled);
        assertFalse(box2.isChecked());
        saved(box2);
        assertTrue(box2.isChecked());
        assertEquals(2, storage.setting("$.battery.stu_r"));
    }
}
