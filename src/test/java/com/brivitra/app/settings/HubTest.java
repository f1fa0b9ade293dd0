/*
 * Checks the inverter settings hub under Robolectric, reached through InvSettings.hub from the
 * login screen's control entry over a monitor on Wi-Fi: that it shows the safety code read from
 * inverter 1, that choosing a safety code and then a country's config lines for inverter 2 writes
 * the expected holding registers, and that the live data screen shows inverter 1's readings.
 * leave() after each test closes the screens and resets the monitor's registers.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.InverterDetailActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.NearSafetyListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** E63: the hub reads safety code 64 from inverter 1 and shows its name. */
    @Test
    public void hubShowsTheInvertersSafetyCode() throws Exception {
        NearInvSettingActivity hub = hub(ISN);
        assertNotNull(text(hub, "EN50549"));
        assertEquals(1, NearInvSettingActivity.safetyType);
    }

    /** E64: choose a supported safety code, then a country's config lines (inverter 2). */
    @Test
    public void safetyCodeAndConfigLinesAreWritten() throws Exception {
        NearInvSettingActivity hub = hub(ISN2);
        assertNotNull(text(hub, "VDE-AR-N 4105"));
        NearSafetyListActivity list = open(hub, R.id.ll_safety, NearSafetyListActivity.class);
        poll("supported list", () -> text(list, "Australia") != null);
        // Pressing next with nothing chosen only toasts please_choose; register 5201 of inverter 2
        // keeps 1.
        tap(list.findViewById(R.id.tv_titlebar_next));
        assertEquals(string(R.string.please_choose), toast());
        assertEquals(1, (int) StandIns.monitorV2.holding(2, 5201));
        tap(scrollTo(list, R.id.recSafetyCode, "CEI 0-16"));
        tap(list.findViewById(R.id.tv_titlebar_next));
        // The list finishes itself once the code is written, and register 5201 then holds 4.
        poll("code written", list::isFinishing);
        assertEquals(4, (int) StandIns.monitorV2.holding(2, 5201));
        // The result goes back to the hub, which resumes and shows the new code's name.
        back(list, hub);
        poll("new code shown", () -> text(hub, "CEI 0-16") != null);

        NearSafetyListActivity lines = open(hub, R.id.ll_safety, NearSafetyListActivity.class);
        poll("supported list", () -> text(lines, "Hungary") != null);
        tap(scrollTo(lines, R.id.recSafetyCode, "Hungary 70%"));
        tap(lines.findViewById(R.id.tv_titlebar_next));
        poll("lines written", () -> {
            // poll's idle runs only tasks due now, so each round also moves the looper clock 250
            // ms so that work posted with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return lines.isFinishing();
        });
        assertEquals(string(R.string.setting_success), toast());
        // The config lines set register 5403 to 70 and 5501 to 0 on inverter 2.
        assertEquals(70, (int) StandIns.monitorV2.holding(2, 5403));
        assertEquals(0, (int) StandIns.monitorV2.holding(2, 5501));
    }

    /** E65: live data of inverter 1 from getdevdata.cgi. */
    @Test
    public void liveDataIsShown() throws Exception {
        InverterDetailActivity detail = open(hub(ISN), R.id.ll_inv_detail, InverterDetailActivity.class);
        poll("live data", () -> text(detail, "3650 W") != null);
        assertNotNull(text(detail, ISN));
        assertNotNull(text(detail, "18.20 kWh"));
        assertNotNull(text(detail, "3012.5 kWh"));
        assertNotNull(text(detail, "380.50V"));
        assertNotNull(text(detail, "230.1V"));
    }
}
