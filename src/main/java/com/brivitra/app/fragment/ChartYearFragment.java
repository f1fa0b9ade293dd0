/*
 * Redraws a bar chart of generation from each TotalYearBean event delivered through EventBus. The
 * fragment subscribes in onCreate and unsubscribes in onDestroy. initView builds the
 * BarChartManager around the chart1 view, and initData configures it and installs a CharMakerView
 * marker, so initView has to run before initData. Each event replaces the chart: the months become
 * x values, the generation values become y values, and an empty list clears it.
 */
package com.brivitra.app.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.TotalYearBean;
import com.brivitra.app.customview.CharMakerView;
import com.brivitra.app.utils.BarChartManager;
import com.brivitra.app.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 年发电量图表，一年12个月的柱子
 */
public class ChartYearFragment extends BaseFragment {
    private BarChart mChart;
    private BarChartManager barChartManager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // PlantFragmentNew posts TotalYearBean on the default EventBus, as it does MonthResult.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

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
        mv.setChartView(mChart);
        mChart.setMarker(mv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final TotalYearBean event) {
        List<TotalYearBean.DataBean.ListBean> listBeans = event.getData().getList();
        String Unit = event.getData().getUnit();
        List<Float> xValues1 = new ArrayList<>();
        List<Float> yValues1 = new ArrayList<>();

        for (int i = 0; i < listBeans.size(); i++) {
            // time 是 yyyy-MM，月份取第5、6位
            xValues1.add((float) Integer.parseInt(listBeans.get(i).getTime().substring(5, 7)));
            // generation must parse as a float; otherwise NumberFormatException ends the handling
            // of this event.
            yValues1.add(Float.parseFloat(listBeans.get(i).getGeneration()));
        }
        if (xValues1.size() > 0) {
            barChartManager.showBarChart(xValues1, yValues1, Utils.getString(R.string.chart_year), ContextCompat.getColor(getActivity(), R.color.blue_shape));
            barChartManager.setDescription(Unit, 10, 10);
        } else {
            // Clearing removes the previous bars, so no stale data stays on screen.
            mChart.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep this fragment
        // reachable after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_year_chart;
    }
}
