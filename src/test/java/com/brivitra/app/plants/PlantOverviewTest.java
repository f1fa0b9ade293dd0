/*
 * Checks the overview of the plant listed as Demo plant: its detail and weather fields, then the
 * charts on each pager tab as the date arrows change the period. ask binds every server query to
 * plant id 2779, and text reads views under the plant field, which is set once the plant tab
 * exists, so text and chart work only after that. chart checks the fragment class at a page index,
 * then waits in one condition for the current page, the date label and the chart's y values to
 * match the generation values of the query for that period. The tabs are visited day, month, year,
 * total, each step using the date the previous one left.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.fragment.ChartDayFragment;
import com.brivitra.app.fragment.ChartMonthFragment;
import com.brivitra.app.fragment.ChartYearFragment;
import com.brivitra.app.fragment.PlantFragmentNew;
import com.brivitra.app.fragment.TotalFragment;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.Weather;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B22: a plant's overview (details, weather) and its day, month, year and total charts, with the date arrows */
@RunWith(RobolectricTestRunner.class)
public class PlantOverviewTest {
    /**
     * Root view of the PlantFragmentNew tab; null until the test assigns it.
     */
    private View plant;

    private String text(int id) {
        return ((TextView) plant.findViewById(id)).getText().toString();
    }

    private static JSONObject ask(String method, String... more) {
        return Flow.ask(method, "2779", more);
    }

    /** Shows the pager page of that chart, and the chart holds the stand-in's values for the period asked */
    private void chart(Class<?> page, int item, String label, String method, String... period) throws Exception {
        ViewPager pager = plant.findViewById(R.id.myViewPager);
        Fragment onPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(item);
        // The index must map to the expected fragment class before its chart is read.
        assertEquals(page, onPage.getClass());
        Flow.await(() -> onPage.getView() != null);
        // The day chart has the id chart; month, year and total use chart1.
        Chart<?> chart = onPage.getView().findViewById(page == ChartDayFragment.class ? R.id.chart : R.id.chart1);
        Flow.await(() -> {
            List<Float> shown = new ArrayList<>();
            List<Float> wanted = new ArrayList<>();
            // A chart with no data gives an empty list, which matches only if the query also
            // returns no rows.
            if (chart.getData() != null) {
                // Y values of all data sets are joined in order, so several sets must line up with
                // the generation list as one sequence.
                for (IDataSet<?> set : chart.getData().getDataSets()) {
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        shown.add(set.getEntryForIndex(i).getY());
                    }
                }
            }
            // Generation arrives as a string and is parsed to float, so both sides compare as
            // Float values.
            JSONArray list = ask(method, period).getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < list.size(); i++) {
                wanted.add(Float.parseFloat(list.getJSONObject(i).getString("generation")));
            }
            // Page, label and values must all match at once, so a chart still showing the previous
            // period keeps the condition false.
            return pager.getCurrentItem() == item && label.equals(text(R.id.date)) && shown.equals(wanted);
        });
    }

    @Test
    public void overviewShowsDetailsWeatherAndCharts() throws Exception {
        StationDetailsActivityNew details = Flow.open(Flow.login(), "Demo plant");
        plant = Flow.tab(details, PlantFragmentNew.class);
        Flow.await(() -> {
            JSONObject d = ask("plantDetail").getJSONObject("data");
            JSONObject w = ask("getWeatherInfo").getJSONObject("data");
            // Today's energy is expected as the raw double plus " kWh", e.g. 12.5 gives "12.5
            // kWh", while the total goes through toFormatKWH.
            return text(R.id.today_generating).equals(d.getDoubleValue("etoday") + " kWh")
                    && text(R.id.total_generating).equals(ElectricPowerFormat.toFormatKWH(d.getDoubleValue("etotal")))
                    && text(R.id.tv_total_power).equals("8.0 kWp") && text(R.id.tv_create_time).equals(d.getString("startdt"))
                    && text(R.id.tv_address).equals("ChinaBeijingBeijing") && !text(R.id.tv_status).isEmpty()
                    && text(R.id.tv_temp).equals(w.getString("tmp") + "℃")
                    && text(R.id.tv_weather).equals(Weather.getInstance().getWeatherString(w.getString("icon")));
        });

        LocalDate day = LocalDate.now();
        plant.findViewById(R.id.today).performClick();
        // The label uses the unpadded LocalDate numbers (month 3, not 03) and ends with a space,
        // while the query sends the padded ISO form from toString.
        chart(ChartDayFragment.class, 0, day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth() + " ", "daily", "date", day.toString());
        plant.findViewById(R.id.left).performClick();
        // The left arrow moves one day back.
        day = day.minusDays(1);
        chart(ChartDayFragment.class, 0, day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth() + " ", "daily", "date", day.toString());

        plant.findViewById(R.id.month).performClick();
        // The month tab keeps the day reached with the arrows; its label has year and month only,
        // but the query sends the whole date.
        chart(ChartMonthFragment.class, 1, day.getYear() + "-" + day.getMonthValue() + " ", "month", "date", day.toString());
        plant.findViewById(R.id.left).performClick();
        // minusMonths clamps the day at the end of a shorter month, which the label does not show.
        day = day.minusMonths(1);
        chart(ChartMonthFragment.class, 1, day.getYear() + "-" + day.getMonthValue() + " ", "month", "date", day.toString());

        // each tab shows and loads its own chart: the year tab the months of one year, with arrows to step it
        plant.findViewById(R.id.year).performClick();
        // The year query takes a year parameter instead of date.
        chart(ChartYearFragment.class, 2, "" + day.getYear(), "year", "year", "" + day.getYear());
        plant.findViewById(R.id.left).performClick();
        chart(ChartYearFragment.class, 2, "" + (day.getYear() - 1), "year", "year", "" + (day.getYear() - 1));
        // The right arrow moves forward again to the year the tab started on.
        plant.findViewById(R.id.right).performClick();
        chart(ChartYearFragment.class, 2, "" + day.getYear(), "year", "year", "" + day.getYear());

        // the total tab the months of the last three years, without arrows
        plant.findViewById(R.id.total).performClick();
        // threeyears takes no period, and the label is the current year of day.
        chart(TotalFragment.class, 3, "" + day.getYear(), "threeyears");
        // The total tab hides the left arrow.
        assertEquals(View.INVISIBLE, plant.findViewById(R.id.left).getVisibility());
    }
}
