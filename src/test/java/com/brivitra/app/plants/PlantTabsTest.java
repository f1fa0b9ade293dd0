/*
 * Opens the plant listed as Demo plant and checks its devices, week report and error tabs against
 * the server's answers for plant id 2779. tab logs in afresh, opens the plant, clicks a header and
 * waits for the fragment of the given type to be shown, so each test starts from its own login.
 * The devices test compares monitor names and the first monitor's inverters with two lists; the
 * report test recomputes the week's energy, income and CO2 from the weekReport answer; the error
 * test checks dates, messages and labels, then opens one error's description.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.activity.ErrorActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.fragment.DeviceFragmentNew;
import com.brivitra.app.fragment.ErrorListFragment;
import com.brivitra.app.fragment.ReportFragmentNew;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B23-B25: the devices, week report and error tabs of the demo plant, as the stand-in holds them */
@RunWith(RobolectricTestRunner.class)
public class PlantTabsTest {

    /**
     * Every query is tied to plant id 2779.
     */
    private static JSONObject ask(String method, String... more) {
        return Flow.ask(method, "2779", more);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The plant's screen from the start, on one of its tabs */
    private static View tab(int header, Class<?> type) throws Exception {
        StationDetailsActivityNew details = Flow.open(Flow.login(), "Demo plant");
        details.findViewById(header).performClick();
        View tab = Flow.tab(details, type);
        Flow.await(tab::isShown);
        return tab;
    }

    @Test
    public void devicesTabListsMonitorsAndTheirInverters() throws Exception {
        View tab = tab(R.id.rl_device, DeviceFragmentNew.class);
        // Fetched once before the wait, unlike the report check, so the expected lists stay fixed
        // during the await.
        JSONArray monitors = ask("devicelist", "lang", "en").getJSONObject("data").getJSONArray("list");
        List<String> names = new ArrayList<>();
        List<String> inverters = new ArrayList<>();
        for (int i = 0; i < monitors.size(); i++) {
            names.add(monitors.getJSONObject(i).getString("byname"));
        }
        // Only the first monitor's children are expected in the inverter list.
        JSONArray child = monitors.getJSONObject(0).getJSONArray("child");
        for (int i = 0; i < child.size(); i++) {
            inverters.add(child.getJSONObject(i).getString("byname"));
        }
        RecyclerView rvMonitor = tab.findViewById(R.id.rv_monitor);
        RecyclerView rvInverter = tab.findViewById(R.id.rv_inverter);
        // Header counts are found by text, e.g. two inverters must read "Inverters: 2"; both lists
        // must also match in order.
        Flow.await(() -> Flow.find(tab, "Monitors: " + names.size()) != null && Flow.find(tab, "Inverters: " + inverters.size()) != null
                && names.equals(Flow.column(rvMonitor, R.id.tv_monitor_name)) && inverters.equals(Flow.column(rvInverter, R.id.tv_inverter)));
        // The first monitor is expected to hold exactly two inverters.
        assertEquals(2, inverters.size());
    }

    @Test
    public void reportTabShowsTheWeek() throws Exception {
        View tab = tab(R.id.rl_report, ReportFragmentNew.class);
        Flow.await(() -> {
            // date is sent empty, and the week's energy is the sum of e_total over weekToday.
            JSONObject week = ask("weekReport", "date", "").getJSONObject("data");
            JSONObject plant = week.getJSONObject("stationInfo");
            JSONArray days = week.getJSONArray("weekToday");
            double energy = 0;
            for (int i = 0; i < days.size(); i++) {
                energy += days.getJSONObject(i).getDoubleValue("e_total");
            }
            // The currency unit from stationInfo follows a space in both income fields.
            String unit = " " + plant.getString("invalUnit");
            // Week income and CO2 are the summed energy times gainxs and co2xs, e.g. 20 kWh with
            // gainxs 0.5 gives 10 before retained2S formats it; the week's CO2 is in kg, the total
            // in t, and the energy list must have 7 rows.
            return text(tab, R.id.week_power).equals(ElectricPowerFormat.toFormatKWH(energy))
                    && text(tab, R.id.week_income).equals(NumberFormat.retained2S(energy * week.getDoubleValue("gainxs")) + unit)
                    && text(tab, R.id.week_co2).equals(ElectricPowerFormat.toFormat(energy * week.getDoubleValue("co2xs")) + " kg")
                    && text(tab, R.id.total_power).equals(ElectricPowerFormat.toFormatKWH(plant.getDoubleValue("etotal")))
                    && text(tab, R.id.total_income).equals(NumberFormat.retained2S(plant.getDoubleValue("inval")) + unit)
                    && text(tab, R.id.total_co2).equals(ElectricPowerFormat.toFormat(plant.getDoubleValue("cO2Value")) + " t")
                    && Flow.column(tab.findViewById(R.id.rv_elec), R.id.name).size() == 7
                    && Flow.column(tab.findViewById(R.id.rv_error), R.id.name).size() == week.getJSONArray("weekError").size();
        });
    }

    @Test
    public void errorTabListsErrorsAndDescribesOne() throws Exception {
        View tab = tab(R.id.rl_error, ErrorListFragment.class);
        // errorlist returns the array directly under data, unlike devicelist's data.list.
        JSONArray errors = ask("errorlist", "lang", "en").getJSONArray("data");
        List<String> when = new ArrayList<>();
        for (int i = 0; i < errors.size(); i++) {
            when.add(errors.getJSONObject(i).getString("occdt"));
        }
        RecyclerView list = tab.findViewById(R.id.my_recview);
        // Dates must match in the server's order.
        Flow.await(() -> when.equals(Flow.column(list, R.id.date)));
        JSONObject first = errors.getJSONObject(0);
        // The first row shows the first error's context text.
        assertEquals(first.getString("context"), Flow.column(list, R.id.mgm).get(0));
        // labelled as the stand-in counts them for the plant's status: a warning, a fault
        List<String> what = Flow.column(list, R.id.mgm);
        // Rows are found by message text; a message not in the list gives index -1 and get throws.
        assertEquals(Utils.getString(R.string.warning4), Flow.column(list, R.id.state).get(what.indexOf("Fan warning")));
        assertEquals(Utils.getString(R.string.error), Flow.column(list, R.id.state).get(what.indexOf("Grid overvoltage")));

        // Tapping the first row by its date opens ErrorActivity.
        Flow.tap(list, when.get(0));
        // The tab's context is the details activity, where the next started activity is looked up.
        ErrorActivity about = Flow.next((StationDetailsActivityNew) tab.getContext(), ErrorActivity.class);
        // The description is asked for with the first error's msgtype and err_code rather than the
        // plant id.
        String text = Flow.cloud("getErrorInfo", "msgtype", first.getString("msgtype"), "errCode", first.getString("err_code"),
                "lang", "en").getString("data");
        Flow.await(() -> text.equals(text(about.getWindow().getDecorView(), R.id.tv_detail)));
    }
}
