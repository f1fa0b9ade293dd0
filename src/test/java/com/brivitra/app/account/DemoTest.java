/*
 * Checks that tapping the demo button on LoginActivity starts StationDetailsActivityNew for
 * station 2779, writes "0" under SPUtil's "-1" key where a real log-in writes "1001", and fills
 * the opened screen's title, capacity, address and creation date.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivitra.app.R;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.utils.SPUtil;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A7: the demo button opens the demo plant 2779 with its details, without a log-in. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Test
    public void demoOpensPlant2779WithItsDetails() throws Exception {
        start();
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.demo);
        Intent started = started();
        assertEquals("2779", started.getStringExtra("stationID"));
        assertEquals("0", SPUtil.getInstance().getString("-1"));
        StationDetailsActivityNew plant = open(started, StationDetailsActivityNew.class);
        // The details load in the background, so the test waits for the capacity to be non-empty
        // before reading it and the other fields.
        waitFor(() -> !text(plant, R.id.tv_total_power).isEmpty());
        assertEquals("Demo plant", text(plant, R.id.tv_title));
        assertEquals("8.0 kWp", text(plant, R.id.tv_total_power));
        assertEquals("ChinaBeijingBeijing", text(plant, R.id.tv_address));
        // The creation date is computed from today's clock as 900 days back, so the expected date
        // changes from day to day.
        assertEquals(LocalDate.now().minusDays(900).toString(), text(plant, R.id.tv_create_time));
    }
}
