/*
 * Adds, renames, deletes and sends commands to the monitors of plants in StandIns.cloud through
 * the Steps helpers. Adding and deleting are checked against registration codes, and every refusal
 * must show REFUSED. A command is read from StandIns.cloud.commands() at the index counted before
 * the action, then flattened by sent. Several tests then turn to a second plant whose monitor must
 * get no command, shown by the command count not moving. @After resets the cloud after each test.
 */
package com.brivitra.app.devices;

import static com.brivitra.app.devices.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.AddEquipmentActivity;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.MonitorCloudSettingActivity;
import com.brivitra.app.activity.SelectMeterTypeActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.activity.ZeroExportSettingActivity;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** C33, C39–C42: a plant's monitors on the cloud, from the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {
    /**
     * Read once when the class loads: ErrorCode's message for 20007.
     */
    private static final String REFUSED = ErrorCode.getInstance().errorMsg("20007");

    @After
    public void leaveTheCloudAsFound() {
        StandIns.cloud.reset();
    }

    /**
     * Joins type, psno, verify and value with spaces; a missing field prints as null.
     */
    private static String sent(JSONObject c) {
        return c.get("type") + " " + c.get("psno") + " " + c.get("verify") + " " + c.get("value");
    }

    @Test
    public void c33AddingAMonitorNeedsItsRegistrationCodeAndThenListsIt() throws Exception {
        ActivityController<StationDetailsActivityNew> station = deviceTab("Muenchen house");
        // The tab's first child group holds, at child 1, the view that opens the add screen; tap
        // climbs to the nearest clickable view.
        tap(((ViewGroup) ((ViewGroup) tab(station.get())).getChildAt(0)).getChildAt(1));
        AddEquipmentActivity add = next(station.get(), AddEquipmentActivity.class).get();
        ((EditText) add.findViewById(R.id.edt_device_sn)).setText("B4G2300101");
        ((EditText) add.findViewById(R.id.edt_reg_code)).setText("K7Q2M9XA");
        tap(add.findViewById(R.id.btn_confirm));
        // This sn with this code must be refused.
        toast(REFUSED);
        // Clears the recorded toasts so the next wait needs a new refusal, not the one already
        // shown.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.edt_device_sn)).setText("B4G2300201");
        ((EditText) add.findViewById(R.id.edt_reg_code)).setText("K7Q2M9XA");
        tap(add.findViewById(R.id.btn_confirm));
        toast(REFUSED);
        // A refusal leaves the add screen open.
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.edt_reg_code)).setText("R2D4F6H8");
        tap(add.findViewById(R.id.btn_confirm));
        // The add screen finishing marks the add done.
        until("added", add::isFinishing);
        resume(station);
        until("the new monitor listed", () -> monitorRow(station.get(), "Monitor"));
        // The tab's count text must end in 2 after a non-digit.
        assertTrue(text(tab(station.get()), "^.*\\D2$") != null);
    }

    @Test
    public void c39AMonitorIsRenamedAndDeletedOnlyWithItsRegistrationCode() throws Exception {
        ActivityController<StationDetailsActivityNew> station = deviceTab("Muenchen house");
        MonitorCloudSettingActivity set = monitorSettings(station.get(), "House monitor");
        tap(set.findViewById(R.id.iv_titlebar_right));
        tap(dialog().findViewById(R.id.tv_rename));
        typeInDialog("Cellar monitor", R.id.confirm);
        toast(R.string.add_success);
        set.finish();
        resume(station);
        set = monitorSettings(station.get(), "Cellar monitor");
        // The first code must be refused and the second delete; the screen must still be open
        // before each attempt.
        for (String code : new String[]{"R2D4F6H8", "H5T1C6LZ"}) {
            assertFalse(set.isFinishing());
            tap(set.findViewById(R.id.iv_titlebar_right));
            tap(dialog().findViewById(R.id.tv_delete));
            typeInDialog(code, R.id.confirm);
            toast(code.startsWith("R") ? REFUSED : Utils.getString(R.string.delete_success));
        }
        assertTrue(set.isFinishing());
        resume(station);
        // The count text must end in 0 after a non-digit.
        until("no monitor left", () -> text(tab(station.get()), "^.*\\D0$"));
        assertNull(monitorRow(station.get(), "Cellar monitor"));
    }

    @Test
    public void c40AnInverterScanIsSentToAnOnlineMonitorOnly() throws Exception {
        HomePageActivityNew home = home();
        MonitorCloudSettingActivity set = monitorSettings(plant(home, "Demo plant").get(), "Roof monitor");
        int before = StandIns.cloud.commands().size();
        tap(set.findViewById(R.id.cv_scan));
        tap(dialog().findViewById(R.id.confirm));
        String code = verify();
        // The scan command carries setscan 20, and the delivery_success toast follows.
        assertEquals("setscan B4G2300101 " + code + " {\"setscan\":20}", sent(command(before)));
        toast(R.string.delivery_success);

        set = monitorSettings(plant(home, "Muenchen house").get(), "House monitor");
        tap(set.findViewById(R.id.cv_scan));
        // The second plant's monitor gets the offline alert instead, and the count stays one past
        // before.
        assertEquals(Utils.getString(R.string.brivitra_alert_device_offline), dialogText(R.id.title));
        assertEquals(before + 1, StandIns.cloud.commands().size());
    }

    @Test
    public void c41ZeroExportSendsTheChosenLimitAndMeterType() throws Exception {
        MonitorCloudSettingActivity set = monitorSettings(deviceTab("Demo plant").get(), "Roof monitor");
        int before = StandIns.cloud.commands().size();
        tap(set.findViewById(R.id.cv_zero_export));
        ZeroExportSettingActivity zero = next(set, ZeroExportSettingActivity.class).get();
        tap(decor(zero), "Meter type");
        SelectMeterTypeActivity meter = next(zero, SelectMeterTypeActivity.class).get();
        tap(decor(meter), "ESTRON230");
        tap(decor(meter), Utils.getString(R.string.confirm));
        back(zero, meter);
        // The chosen meter type shows on the zero export screen once the meter screen's result is
        // handed back.
        until("meter type shown", () -> text(decor(zero), "ESTRON230"));
        ((EditText) zero.findViewById(R.id.et_num)).setText("3000");
        // 37.5 is 3000 as a percent of the monitor's 8000 W: 3000 / 8000 × 100.
        until("share of the monitor's 8000 W", () -> text(decor(zero), "37.5"));
        tap(decor(zero), Utils.getString(R.string.confirm));
        String code = verify();
        back(set, zero);
        JSONObject c = command(before);
        // 26 characters are the 20 of "setmeter B4G2300101 " plus the code, so this holds only for
        // a six-character code.
        assertEquals("setmeter B4G2300101 " + code, sent(c).substring(0, 26));
        // Compared as parsed JSON, so key order doesn't matter; target is the 3000 typed.
        assertEquals(JSON.parseObject("{\"enb\":1,\"mod\":2,\"target\":3000,\"regulate\":1}"), JSON.parseObject(c.getString("value")));
    }

    @Test
    public void c42MonitorFirmwareUpgradeIsOfferedAndSentToA4GMonitorOnly() throws Exception {
        HomePageActivityNew home = home();
        MonitorCloudSettingActivity set = monitorSettings(plant(home, "Demo plant").get(), "Roof monitor");
        int before = StandIns.cloud.commands().size();
        tap(set.findViewById(R.id.cv_update));
        // The upgrade dialog must name V2.1.6.
        assertTrue(dialogText(R.id.textView1).contains("V2.1.6"));
        tap(dialog().findViewById(R.id.confirm));
        String code = verify();
        assertEquals("UpdateMintorFW B4G2300101 " + code + " {\"path\":\"fw/monitor\",\"filenames\":\"pmu_V2.1.6.bin\"}",
                sent(command(before)));

        set = monitorSettings(plant(home, "Shenzhen factory roof").get(), "Factory monitor");
        tap(set.findViewById(R.id.cv_update));
        // The second plant's monitor gets the unsupported-action alert, and no command is kept for
        // it.
        assertEquals(Utils.getString(R.string.brivitra_alert_device_unsupport_action), dialogText(R.id.title));
        assertEquals(before + 1, StandIns.cloud.commands().size());
    }
}
