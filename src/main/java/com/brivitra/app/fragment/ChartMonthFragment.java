/*
 * Draws a bar chart of per-day generation values for a month, fed by MonthResult events posted on
 * the EventBus. initView wraps the chart view in a BarChartManager, initData applies its base
 * styling and attaches a CharMakerView marker, and each event rebuilds the chart from that event's
 * list. The fragment listens for events for its whole created lifetime, from onCreate to
 * onDestroy.
 */
package com.brivitra.app.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.MonthResult;
import com.brivitra.app.customview.CharMakerView;
import com.brivitra.app.utils.BarChartManager;
import com.brivitra.app.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月发电量图表
 */
public class ChartMonthFragment extends BaseFragment {
    private BarChart mChart;
    private BarChartManager barChartManager;

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // Registering here lets MonthResult events reach Event; onDestroy undoes it so the bus
        // drops its reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // Relies on mChart having been assigned in initView; both selection callbacks are left
        // empty.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void initView() {
        mChart = mRootView.findViewById(R.id.chart1);


        barChartManager = new BarChartManager(mChart);

    }

    @Override
    protected void initData() {


        barChartManager.initLineChart();

        CharMakerView mv = new CharMakerView(mContext, mChart.getXAxis());

        // Set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final MonthResult event) {
        List<MonthResult.DataBean.ListBean> listBeans = new ArrayList();
        String Unit = event.getData().getUnit();
        ArrayList xValues1 = new ArrayList();
        List<Float> yValues1 = new ArrayList<>();

        listBeans.clear();
        listBeans.addAll(event.getData().getList());

        int size = listBeans.size();

        for (int i = 0; i < size; i++) {

            // The X value is the day number cut from the time string: a string longer than nine
            // characters yields characters 8–9, a shorter one characters 7–8, so a ten-character
            // time ending in "07" gives 7.0.
            float h = Integer.parseInt(listBeans.get(i).getTime().length()>9?listBeans.get(i).getTime().substring(8, 10):listBeans.get(i).getTime().substring(7, 9));
            xValues1.add(h);
        }

        for (int i = 0; i < size; i++) {
            // Each generation string becomes the Y value at the same index as its day, so both
            // lists keep the same length.
            float p = Float.parseFloat(listBeans.get(i).getGeneration());
            yValues1.add(p);
        }
        // An event with an empty list leaves both lists empty, and the chart is cleared instead of
        // drawn.
        if (xValues1 != null && xValues1.size() > 0 && yValues1 != null && yValues1.size() > 0) {
            barChartManager.showBarChart(xValues1, yValues1, Utils.getString(R.string.month), ContextCompat.getColor(getActivity(), R.color.blue_shape));

            barChartManager.setDescription(Unit, 10, 10);

        } else {
            mChart.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_day_chart;
    }
}
