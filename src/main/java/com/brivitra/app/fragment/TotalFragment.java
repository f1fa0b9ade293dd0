/*
 * Draws a grouped bar chart comparing monthly generation across three years, fed by
 * ThreeYearResult events posted on EventBus. The fragment registers in onCreate and unregisters in
 * onDestroy. initView creates the chart manager and initData styles the chart and attaches a
 * marker. Each event rebuilds all series and labels from scratch.
 */
package com.brivitra.app.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.ThreeYearResult;
import com.brivitra.app.customview.CharMakerView;
import com.brivitra.app.utils.BarChartManager;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TotalFragment extends BaseFragment {
    private BarChart mChart;
    private BarChartManager barChartManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any ThreeYearResult is posted, or that event is missed;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mChart = (BarChart) mRootView.findViewById(R.id.chart1);
        barChartManager = new BarChartManager(mChart);
    }

    @Override
    protected void initData() {
        // Description starts blank until an event supplies the unit.
        barChartManager.setDescription("", 0, 0);
        barChartManager.initLineChart();

        // The marker reads the chart's x axis so it can label the touched bar, and setChartView
        // lets it stay within the chart bounds.
        CharMakerView mv = new CharMakerView(mContext, mChart.getXAxis());
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getContentLayout() {

        return R.layout.fragment_year_chart;
    }

    /**
     * Runs on the main thread, so it may touch the chart directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ThreeYearResult month) {
        List<ThreeYearResult.DataBean.ListBean> mListBean = month.getData().getList();
        String unit = month.getData().getUnit();

        ArrayList<String> xValues = new ArrayList<>();

        List<List<Float>> mvalue = new ArrayList<>();
        List<Float> m2016 = new ArrayList<>();
        List<Float> m2017 = new ArrayList<>();
        List<Float> m2018 = new ArrayList<>();

        List<String> mtime = new ArrayList<>();

        // Exactly 36 entries are expected, treated as three consecutive 12-month blocks, one per
        // year in list order; any other count shows "error" and leaves all series empty.
        if (mListBean.size()==36){
            for (int i = 0; i <12  ; i++) {
                // Month labels come from characters 5–7 of the first block's time strings, parsed
                // to drop a leading zero, e.g. "2017-03" gives "3".
                xValues.add(String.valueOf(Integer.parseInt(mListBean.get(i).getTime().substring(5,7))));
                m2016.add(Float.valueOf(mListBean.get(i).getGeneration()));
            }
            for (int i = 12; i <24 ; i++) {
                m2017.add(Float.valueOf(mListBean.get(i).getGeneration()));
            }
            for (int i = 24; i <36 ; i++) {
                m2018.add(Float.valueOf(mListBean.get(i).getGeneration()));
            }

            // Each year label is the first four characters of the first entry in its block.
            mtime.add(mListBean.get(0).getTime().substring(0,4));
            mtime.add(mListBean.get(12).getTime().substring(0,4));
            mtime.add(mListBean.get(24).getTime().substring(0,4));

        }else{
           showShort("error");
        }

        // mvalue always holds three lists, even empty ones, so only xValues decides below whether
        // to draw.
        mvalue.add(m2016);
        mvalue.add(m2017);
        mvalue.add(m2018);


        // One color per year series, in block order.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getActivity(), R.color.bar_chart_first));
        colors.add(ContextCompat.getColor(getActivity(), R.color.bar_chart_second));
        colors.add(ContextCompat.getColor(getActivity(), R.color.blue_shape));
        if (xValues.size() > 0 && mvalue.size() > 0) {
            barChartManager.showBarChart(xValues, mvalue, mtime, colors, 1);
            // X axis gets one label per month, spanning index 0 to 11 for a full list.
            barChartManager.setXAxis(xValues.size(), 0, xValues.size() - 1);
            barChartManager.setDescription(unit, 36, 16);
        } else {
            // Reached on a size mismatch, clearing any chart drawn by an earlier event.
            mChart.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(TotalFragment.this);
    }
}
