/*
 * Checks a plant's profile screen under Robolectric: one test reads the fields shown for Muenchen
 * house, the other creates Canal house through the cloud API, edits its country, province, city,
 * time zone and currency through picker screens, saves, and checks the profile opened again.
 * pick() runs one picker: it opens the screen the caller started last, taps a row and hands the
 * result back, so each picker click must come right before it. The created plant is deleted at the
 * end with the SMS code the cloud issues.
 */
package com.brivitra.app.plants2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brivitra.app.R;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.RegionsListActivity;
import com.brivitra.app.activity.SelectCountryActivity;
import com.brivitra.app.activity.SelectTimezoneActivity;
import com.brivitra.app.activity.StationManageActivityNew;
import com.brivitra.app.activity.UnitListActivity;
import com.brivitra.app.activity.UpdateStationActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** B27 the plant's profile, B28 editing it */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsThePlantAsTheStandInKeepsIt() throws Exception {
        HomePageActivityNew home = Steps.login(Steps.DEMO, "demo123").get();
        StationManageActivityNew manage = Steps.manage(home, "Muenchen house").get();
        assertEquals("Muenchen house", Steps.text(manage, R.id.station_name));
        // The profile shows country, province and city run together with no separator, unlike the
        // comma the edit screen uses.
        assertEquals("GermanyBayernMuenchen", Steps.text(manage, R.id.address));
        // The expected date is computed from today when the test runs, so it holds only if the
        // profile's date is exactly 300 days back then.
        assertEquals(LocalDate.now().minusDays(300).toString(), Steps.text(manage, R.id.time));
        assertEquals("6.00 kWp", Steps.text(manage, R.id.capacity));
        assertEquals("(UTC+01:00) Amsterdam, Berlin, Paris, Warsaw", Steps.text(manage, R.id.timezone));
        assertEquals("0.32 EUR (€)", Steps.text(manage, R.id.electrovalency));
    }

    /** Picks the row showing the text on a picker the screen started, and hands its answer back */
    private static void pick(Activity from, Class<? extends Activity> picker, String row) throws Exception {
        Activity p = Steps.next(from, picker);
        Steps.tap(p, row);
        // back asserts the picker finished itself after the tap before passing its result on.
        Steps.back(from, p);
    }

    @Test
    public void editedCountryTimezoneAndUnitShowWhenOpenedAgain() throws Exception {
        ActivityController<HomePageActivityNew> home = Steps.login(Steps.DEMO, "demo123");
        String id = Steps.newPlant("Canal house");
        // The plant was created outside the app, so the home list must reload before it can be
        // found.
        Steps.resume(home);
        ActivityController<StationManageActivityNew> manage = Steps.manage(home.get(), "Canal house");
        Steps.tap(manage.get(), manage.get().getString(R.string.edit));
        UpdateStationActivity edit = Steps.next(manage.get(), UpdateStationActivity.class);
        assertEquals("Netherlands,Noord-Holland", Steps.text(edit, R.id.tv_country));

        edit.findViewById(R.id.tv_country).performClick();
        SelectCountryActivity country = Steps.next(edit, SelectCountryActivity.class);
        country.findViewById(R.id.ll_country).performClick();
        pick(country, RegionsListActivity.class, "Germany");
        country.findViewById(R.id.ll_province).performClick();
        pick(country, RegionsListActivity.class, "Bayern");
        // Confirming finishes the country screen; its result carries both picks back to the edit
        // screen.
        country.findViewById(R.id.tv_titlebar_next).performClick();
        Steps.back(edit, country);
        assertEquals("Germany,Bayern", Steps.text(edit, R.id.tv_country));
        Steps.type(edit, R.id.edtCity, "Muenchen");
        edit.findViewById(R.id.tv_time_zone).performClick();
        pick(edit, SelectTimezoneActivity.class, "(UTC+00:00) London");
        edit.findViewById(R.id.tv_univalent).performClick();
        pick(edit, UnitListActivity.class, "GBP (£)");

        ImageView picture = edit.findViewById(R.id.iv_updata_img);
        // Saving is pressed only once the picture view holds a BitmapDrawable, that is after the
        // image has loaded.
        Steps.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        edit.findViewById(R.id.btn_confirm).performClick();
        Steps.awaitToast(edit.getString(R.string.save_success));

        StationManageActivityNew again = Steps.manage(home.get(), "Canal house").get();
        assertEquals("(UTC+00:00) London", Steps.text(again, R.id.timezone));
        // 0.29 is the price newPlant sent; only its currency was changed.
        assertEquals("0.29 GBP (£)", Steps.text(again, R.id.electrovalency));
        assertEquals("GermanyBayernMuenchen", Steps.text(again, R.id.address));
        Steps.dropPlant(id);
    }
}
