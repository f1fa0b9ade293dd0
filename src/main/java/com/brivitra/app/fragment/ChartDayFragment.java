/*
 * Line chart of daily generation filled from DailyResult events posted on the default EventBus.
 * The fragment registers in onCreate and unregisters in onDestroy, so each event received in
 * between rebuilds the chart points. initData styles the chart and attaches a marker tied to the x
 * axis, while value selection is only logged.
 */
package com.brivitra.app.fragment;

import android.os.Bundle;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.DailyResult;
import com.brivitra.app.customview.CharMakerView;
import com.brivitra.app.utils.ChartUtils;
import com.brivitra.app.utils.L;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日发电量图表
 */

public class ChartDayFragment extends BaseFragment {

    private LineChart chart;
    /**
     * Chart entries rebuilt on each event: x is the item's index in the list and y its generation
     * value.
     */
    private List<Entry> yVals1 = new ArrayList<>();
    private List<DailyResult.DataBean.ListBean> mList = new ArrayList<>();


    @Override
    public int getContentLayout() {
        return R.layout.fragment_today_chart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        chart = mRootView.findViewById(R.id.chart);
    }

    @Override
    protected void initData() {
        ChartUtils.initChartBlack(chart);
        CharMakerView markerView = new CharMakerView(mContext,chart.getXAxis());//初始化MarkerView
        markerView.setChartView(chart);
        XAxis xAxis = chart.getXAxis();
        // The x axis keeps at least 2 entries between labels.
        xAxis.setGranularity(2);
        chart.setMarker(markerView);
    }

    @Override
    protected void initListener() {
        // 图表选中监听
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {


                L.e("1");
            }

            @Override
            public void onNothingSelected() {
                L.e("2");


            }
        });

    }

    /**
     * Runs on the main thread, so the chart can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DailyResult model) {
        mList.clear();
        String unit = model.getData().getUnit();
        mList.addAll(model.getData().getList());
        List<String> xTime = new ArrayList<>();
        List<Float> y = new ArrayList<>();
        yVals1.clear();
        // Each item gives a time label and a generation parsed as a float, so a non-numeric value
        // throws. For example, items ("08:00","1.5") and ("09:00","2.0") become entries (0, 1.5)
        // and (1, 2.0) with labels "08:00" and "09:00".
        for (int i = 0; i < mList.size(); i++) {
            xTime.add(mList.get(i).getTime());
            y.add(Float.parseFloat(mList.get(i).getGeneration()));
        }
        for (int j = 0; j < y.size(); j++) {
            yVals1.add(new Entry(j, y.get(j)));
        }
        String[] strings = new String[xTime.size()];
        xTime.toArray(strings);
        // An empty list clears the chart instead of passing no entries to ChartUtils.
        if (yVals1.size() > 0) {
            ChartUtils.setChartData(chart, yVals1, strings, unit);
        }else {
            chart.clear();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
