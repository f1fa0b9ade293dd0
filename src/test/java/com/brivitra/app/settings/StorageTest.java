/*
 * Checks the battery screens, which the hub shows for a storage monitor. storageHub runs
 * StandIns.start, then starts a second MonitorServer on port 8484 at the address ending in 9. It
 * keeps that server in storage so leave can stop it, and opens the hub against both addresses.
 * Saved values are then read back from that server's settings and holding registers.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.BatteryChooseActivity;
import com.brivitra.app.dianduidian.activity.BatteryInfoActivity;
import com.brivitra.app.dianduidian.activity.BatterySettingActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.StorageSwitchActivity;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.MonitorServer;

/** The battery rows, which the hub shows for a storage monitor: one is started beside the others. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Stays null until storageHub runs, so a test that never reaches it has nothing to stop.
     */
    private MonitorServer storage;

    private NearInvSettingActivity storageHub() throws Exception {
        StandIns.start();
        storage = new MonitorServer();
        storage.start(prefix() + "9", 8484, true, true, Paths.get(MonitorServer.DEFAULT_DATA));
        return hub(prefix() + "9", ISN);
    }

    @After
    public void leave() {
        if (storage != null) storage.stop();
        InvSettings.leave();
    }

    private static String shownText(View v) {
        return ((TextView) v).getText().toString();
    }

    /** E81: battery model (from the battery list), count within 1..4, working mode, and wake-up. */
    @Test
    public void batterySettingsAndWakeUp() throws Exception {
        NearInvSettingActivity hub = storageHub();
        BatterySettingActivity s = open(hub, R.id.ll_battery, BatterySettingActivity.class);
        poll("battery read", () -> s.batteryType.get() != null && s.batteryType.get().contains("A-LV 2.4kWh"));
        // the monitor's mode shows as chosen
        assertEquals(s.getColor(R.color.orange_f45e1b), ((TextView) text(s, "Type 1, mode 2")).getCurrentTextColor());
        // Kept now so the count can still be found after its text changes from 2.
        View count = text(s, "2");
        tap(text(s, "Battery model"));
        BatteryChooseActivity choose = next(s, BatteryChooseActivity.class);
        // Confirming before any maker is chosen must show the branch tip.
        tap(text(choose, string(R.string.confirm)));
        assertEquals(string(R.string.storage_battery_choose_branch_tip), toast());
        tap(text(choose, "Factory B"));
        tap(text(choose, "B-HV 10kWh"));
        tap(text(choose, string(R.string.confirm)));
        back(choose, s);
        assertTrue(s.batteryType.get().contains("Factory B") && s.batteryType.get().contains("B-HV 10kWh"));
        assertNotNull(text(s, s.batteryType.get()));
        ViewGroup counter = (ViewGroup) count.getParent();
        // Child 3 of the counter row raises the count: three taps from 2 stop at 4, the top of the
        // 1..4 range. Child 1 then lowers it to 3.
        for (int i = 0; i < 3; i++) tap(counter.getChildAt(3));
        assertEquals("4", shownText(count));
        tap(counter.getChildAt(1));
        assertEquals("3", shownText(count));
        tap(text(s, "Type 1, mode 3"));
        tap(text(s, string(R.string.confirm)));
        poll("saved", () -> string(R.string.setting_success).equals(toast()));
        // After the save, the server must hold mod_r 3 for the chosen mode and num 3 for the
        // count.
        assertEquals(Arrays.asList(1, 3, 2, 2, 3), Arrays.asList(storage.setting("$.battery.type"),
                storage.setting("$.battery.mod_r"), storage.setting("$.battery.muf"),
                storage.setting("$.battery.mod"), storage.setting("$.battery.num")));
        // Clearing toasts keeps the earlier success toast from satisfying the next poll.
        ShadowToast.reset();
        tap(text(s, "Wake up battery"));
        poll("woken", () -> string(R.string.setting_success).equals(toast()));
        // Wake-up must write 10 to register 1115 of device 1.
        assertEquals(10, (int) storage.holding(1, 1115));

        BatterySettingActivity again = open(hub, R.id.ll_battery, BatterySettingActivity.class);
        poll("read back", () -> again.batteryType.get() != null && again.batteryType.get().contains("B-HV 10kWh"));
        assertNotNull(text(again, "3"));
        assertEquals(3, again.mod_r.get());
    }

    /** E82: battery live data. */
    @Test
    public void batteryLiveData() throws Exception {
        BatteryInfoActivity info = open(storageHub(), R.id.ll_battery_info, BatteryInfoActivity.class);
        poll("battery data", () -> text(info, "78%") != null);
        for (String shown : new String[]{"98%", "25.3℃", "500.0V", "12.5A", "625.0W",
                string(R.string.brivitra_battery_detail_charge), string(R.string.brivitra_battery_detail_com_normal)}) {
            // The expected text doubles as the failure message, naming the value that was missing.
            assertNotNull(shown, text(info, shown));
        }
    }

    /** E87: off-grid switch, from the battery state and back. */
    @Test
    public void offGridSwitch() throws Exception {
        NearInvSettingActivity hub = storageHub();
        StorageSwitchActivity s = open(hub, R.id.ll_storage_switch, StorageSwitchActivity.class);
        CheckBox box = s.findViewById(R.id.cb_active);
        poll("state read", box::isChecked);
        tap(box);
        poll("switched off", () -> string(R.string.setting_success).equals(toast()));
        // Switching off stores 1 in stu_r; switching back on later stores 2.
        assertEquals(1, storage.setting("$.battery.stu_r"));
        StorageSwitchActivity again = open(hub, R.id.ll_storage_switch, StorageSwitchActivity.class);
        CheckBox box2 = again.findViewById(R.id.cb_active);
        // An unchecked box looks the same before and after the read, so the test waits until the
        // screen has attached its change listener. Only then does it check that the box stays
        // unchecked.
        poll("state read back", () -> ReflectionHelpers.getField(box2, "mOnCheckedChangeListener") != null);
        assertFalse(box2.isChecked());
        ShadowToast.reset();
        tap(box2);
        poll("switched on", () -> string(R.string.setting_success).equals(toast()));
        assertEquals(2, storage.setting("$.battery.stu_r"));
    }
}
