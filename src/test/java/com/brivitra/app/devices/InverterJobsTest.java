/*
 * Exercises inverters of plants in StandIns.cloud through the Steps helpers: log in, open a
 * plant's Device tab, open an inverter's detail or settings screen and act there as a user. Each
 * test checks a remote command in three steps. It counts StandIns.cloud.commands() before the
 * action and reads the command kept at that index. It then flattens that command with sent, and
 * the code in it must be the one Steps.verify typed. Child screens are built by Steps.next from
 * the intent their parent started, and their results go back through Steps.back. This keeps the
 * screens in the order the app opens them. @After resets the cloud, since renames, deletes and
 * commands change it.
 */
package com.brivitra.app.devices;

import static com.brivitra.app.devices.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.CloudInverterDetailActivity;
import com.brivitra.app.activity.CloudInverterSettingActivity;
import com.brivitra.app.activity.FilterListActivity;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.InverterCloudUpgradeActivity;
import com.brivitra.app.activity.InverterSwitchActivity;
import com.brivitra.app.activity.SafetyListActivityNew;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** C34–C38: an inverter on the cloud, from the Device tab: its curves, settings and remote commands. */
@RunWith(RobolectricTestRunner.class)
public class InverterJobsTest {

    @After
    public void leaveTheCloudAsFound() {
        StandIns.cloud.reset();
    }

    /**
     * Joins the five command fields in a fixed order with spaces so one assertEquals compares a
     * whole command; a missing field prints as null.
     */
    private static String sent(JSONObject c) {
        return c.get("type") + " " + c.get("psno") + " " + c.get("isno") + " " + c.get("verify") + " " + c.get("value");
    }

    private static String day(LocalDate d) {
        // Month and day are not zero-padded, so month 3, day 5 come out as 3 and 5, not 03 and 05,
        // the form the date label is compared in.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    @Test
    public void c34EachSeriesOfTheChosenDayIsDrawnAndTheArrowsChangeTheDay() throws Exception {
        CloudInverterDetailActivity detail = inverter(deviceTab("Demo plant").get(), "Inverter east");
        LineChart chart = detail.findViewById(R.id.chart);
        TextView date = detail.findViewById(R.id.data_picker);
        // Today's curve must have loaded before the back arrow is tapped.
        until("today's curve", () -> chart.getData() != null);
        tap(detail.findViewById(R.id.imvBackUP));
        // The back arrow moves the shown day to yesterday.
        assertEquals(day(LocalDate.now().minusDays(1)), date.getText().toString().trim());
        // series, units and lines are parallel arrays read with the same index: the series label,
        // the unit the chart description must show, and how many lines it must draw.
        int[] series = {R.string.vpv, R.string.ipv, R.string.brivitra_inverter_ppv, R.string.vac, R.string.iac,
                R.string.energydaily, R.string.fac, R.string.temperature};
        String[] units = {"V", "A", "W", "V", "A", "kWh", "Hz", "℃"};
        int[] lines = {2, 2, 2, 1, 1, 1, 1, 1}; // one per PV string or phase: 2 strings, 1 phase
        for (int i = 0; i < series.length; i++) {
            // The first series is the one shown on opening, so only later ones are chosen on the
            // filter screen: open it, tap the series' label, confirm, then hand the result back to
            // the detail screen.
            if (i > 0) {
                tap(detail.findViewById(R.id.picker));
                FilterListActivity filter = next(detail, FilterListActivity.class).get();
                tap(decor(filter), Utils.getString(series[i]));
                tap(filter.findViewById(R.id.tv_titlebar_next));
                back(detail, filter);
            }
            String unit = units[i];
            // Needs the description to equal this unit so the previous series' data can't pass,
            // and 288 entries in the first line, which the wait's label calls the whole day.
            LineData data = until(unit + " curve of the whole day", () -> chart.getData() != null
                    && unit.equals(chart.getDescription().getText())
                    && chart.getData().getDataSetByIndex(0).getEntryCount() == 288 ? chart.getData() : null);
            // The unit is the message, so a wrong line count names its series.
            assertEquals(unit, lines[i], data.getDataSetCount());
        }
        // After the loop the chart holds the temperature series; entry 144 is the middle of the
        // 288, noon, and must lie between 0 and 80.
        float noon = chart.getData().getDataSetByIndex(0).getEntryForIndex(144).getY();
        assertTrue("temperature at noon " + noon, noon > 0 && noon < 80);
        // The forward arrow goes back to today.
        tap(detail.findViewById(R.id.imvNext));
        assertEquals(day(LocalDate.now()), date.getText().toString().trim());
    }

    @Test
    public void c35AnInverterIsRenamedAndDeleted() throws Exception {
        // The controller is kept so the station can be resumed after the inner screens close.
        ActivityController<StationDetailsActivityNew> station = deviceTab("Demo plant");
        CloudInverterDetailActivity detail = inverter(station.get(), "Inverter west");
        CloudInverterSettingActivity set = settings(detail);
        // The title bar's right icon opens a menu dialog; rename then types the new name into the
        // next dialog and waits for the add_success toast.
        tap(set.findViewById(R.id.iv_titlebar_right));
        tap(dialog().findViewById(R.id.tv_rename));
        typeInDialog("Inverter garage", R.id.confirm);
        toast(R.string.add_success);
        // The settings screen is finished by hand and its result handed to the detail screen,
        // whose views must then show the new name.
        set.finish();
        back(detail, set);
        assertTrue(text(decor(detail), "Inverter garage") != null);
        detail.finish();
        // Resuming the station after the detail screen finishes lets the Device tab reload, so the
        // renamed row can be found.
        resume(station);
        set = settings(inverter(station.get(), "Inverter garage"));
        tap(set.findViewById(R.id.iv_titlebar_right));
        tap(dialog().findViewById(R.id.tv_delete));
        // The delete needs a second confirmation; the settings screen finishing marks it done.
        tap(dialog().findViewById(R.id.confirm));
        until("deleted", set::isFinishing);
        resume(station);
        until("gone", () -> text(tab(station.get()), "Inverter garage") == null);
        // The other inverter must still be listed.
        assertTrue(text(tab(station.get()), "Inverter east") != null);
    }

    @Test
    public void c36ASafetyCodeFromTheListIsSentRemotely() throws Exception {
        CloudInverterSettingActivity set = settings(inverter(deviceTab("Demo plant").get(), "Inverter east"));
        int before = StandIns.cloud.commands().size();
        tap(decor(set), "Safety standard");
        SafetyListActivityNew list = next(set, SafetyListActivityNew.class).get();
        // Steps.row scrolls the list if needed; the wait ends once CEI 0-21 shows, and that row is
        // tapped.
        tap(until("codes listed", () -> row(decor(list), list.findViewById(R.id.recSafetyCode), "CEI 0-21")));
        tap(list.findViewById(R.id.tv_titlebar_next));
        // verify answers the verification dialog and returns the code it typed, which the command
        // must carry.
        String code = verify();
        back(set, list);
        // The command carries the monitor sn as psno, the inverter sn as isno, the code and value
        // 3.
        assertEquals("safety B4G2300101 INV5K230011 " + code + " 3", sent(command(before)));
    }

    @Test
    public void c37AnInverterIsSwitchedOffAndOnButNotThroughAMonitorWithout4G() throws Exception {
        // home is kept so a second plant can be opened later without logging in again.
        HomePageActivityNew home = home();
        CloudInverterSettingActivity set = settings(inverter(plant(home, "Demo plant").get(), "Inverter east"));
        int before = StandIns.cloud.commands().size();
        // codes holds the switch-off code at 0 and the switch-on code at 1.
        String[] codes = new String[2];
        for (String choice : new String[]{"Switch off", "Switch on"}) {
            tap(decor(set), "Switch on or off");
            InverterSwitchActivity sw = next(set, InverterSwitchActivity.class).get();
            tap(decor(sw), choice);
            tap(decor(sw), Utils.getString(R.string.confirm));
            codes["Switch on".equals(choice) ? 1 : 0] = verify();
            back(set, sw);
            // command(before++) waits for each command in turn and moves past it, so after the
            // loop before is two past the starting count.
            command(before++);
        }
        assertEquals("switch B4G2300101 INV5K230011 " + codes[0] + " 0", sent(command(before - 2)));
        assertEquals("switch B4G2300101 INV5K230011 " + codes[1] + " 1", sent(command(before - 1)));

        // A second plant's inverter must get the unsupported-action alert and no command, so the
        // count stays where the loop left it.
        set = settings(inverter(plant(home, "Shenzhen factory roof").get(), "Main inverter"));
        tap(decor(set), "Switch on or off");
        assertEquals(Utils.getString(R.string.brivitra_alert_device_unsupport_action), dialogText(R.id.title));
        assertEquals(before, StandIns.cloud.commands().size());
    }

    @Test
    public void aRemoteCommandNeedsTheCodeTheCloudSent() throws Exception {
        CloudInverterSettingActivity set = settings(inverter(deviceTab("Demo plant").get(), "Inverter east"));
        int before = StandIns.cloud.commands().size();
        tap(decor(set), "Switch on or off");
        InverterSwitchActivity sw = next(set, InverterSwitchActivity.class).get();
        tap(decor(sw), Utils.getString(R.string.confirm));
        // Cancelling the verification dialog closes it, and no code is sent to the demo user's
        // phone 13800000000.
        tap(dialog().findViewById(R.id.cancel));
        assertNull(dialog());
        assertNull(StandIns.cloud.codeFor("13800000000"));

        tap(decor(sw), Utils.getString(R.string.confirm));
        View d = dialog();
        tap(d.findViewById(R.id.confirm));
        // Confirming with the code field empty shows verifty_isempter and leaves the dialog up.
        toast(R.string.verifty_isempter);
        assertTrue(d.isShown());
        ((EditText) d.findViewById(R.id.edtVerifyCode)).setText("0" + sendCode(d));
        // A 0 put before the issued code must be refused: errorcode_10005 shows after the switch
        // screen returns, and no command is kept.
        tap(d.findViewById(R.id.confirm));
        back(set, sw);
        toast(R.string.errorcode_10005);
        assertEquals(before, StandIns.cloud.commands().size());
    }

    @Test
    public void c38FirmwareIsUpgradedOnlyWhenTheCloudHasANewerOne() throws Exception {
        CloudInverterSettingActivity set = settings(inverter(deviceTab("Demo plant").get(), "Inverter east"));
        int before = StandIns.cloud.commands().size();
        tap(decor(set), "Upgrade");
        InverterCloudUpgradeActivity up = next(set, InverterCloudUpgradeActivity.class).get();
        // A version ending M1.06 showing means the list has loaded.
        until("versions shown", () -> text(decor(up), "^.*M1\\.06$"));
        // Each version text sits two levels below its row, and child 1 of that row is its upgrade
        // button; for S1.03, the test name implies nothing newer, and errorcode_10007 is shown.
        tap(((ViewGroup) text(decor(up), "^.*S1\\.03$").getParent().getParent()).getChildAt(1));
        assertEquals(Utils.getString(R.string.errorcode_10007), dialogText(R.id.title));
        tap(dialog().findViewById(R.id.confirm));
        tap(decor(up), "Upgrade");
        // The main Upgrade offers M1.08, newer than the M1.06 shown.
        assertTrue(dialogText(R.id.textView1).endsWith("M1.08"));
        tap(dialog().findViewById(R.id.confirm));
        String code = verify();
        // The value names the firmware folder and file as JSON.
        assertEquals("UpdateInvFW B4G2300101 INV5K230011 " + code + " {\"path\":\"fw/inverter\",\"filenames\":\"master_M1.08.bin\"}",
                sent(command(before)));
        // Exactly one command was kept for the upgrade.
        assertEquals(before + 1, StandIns.cloud.commands().size());
        // 1.10 is after 1.9
        tap(((ViewGroup) text(decor(up), "^.*F1\\.9$").getParent().getParent()).getChildAt(1));
        assertTrue(dialogText(R.id.textView1).endsWith("F1.10"));
    }
}
