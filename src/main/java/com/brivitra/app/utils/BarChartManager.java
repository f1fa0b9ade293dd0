/*
 * Configures one MPAndroidChart BarChart whose left, right and X axes are captured at construction
 * and shared by every method. Each show method first reapplies the common styling through
 * initLineChart. It then builds BarEntry lists into BarDataSets and a BarData, attaches axis
 * formatters, hands the data to the chart and calls invalidate to redraw. The single-series and
 * one-set-per-bar variants place bars at x values given by the caller. The grouped variant lines
 * series up side by side with groupBars and names each group from a string list. The axis,
 * limit-line and description setters change the same chart afterwards and redraw it.
 */
package com.brivitra.app.utils;

import android.graphics.Color;
import android.graphics.Paint;

import com.brivitra.app.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图表管理
 */
public class BarChartManager {

    private BarChart mBarChart;
    private YAxis leftAxis;         //左边Y轴
    private YAxis rightAxis;        //右边的Y轴
    private XAxis xAxis;            //X轴

    /**
     * Caches the chart's own axis objects, so later calls configure the same instances the chart
     * draws; the chart passed in must not be null.
     */
    public BarChartManager(BarChart mBarChart) {
        this.mBarChart = mBarChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }


    /**
     * Every show method calls this first, so a minimum set earlier through setYAxis is reset to 0
     * here and both animations replay on each show.
     */
    public void initLineChart() {

        // 背景颜色
        mBarChart.setBackgroundColor(Utils.getColor(R.color.black_shape));
        // 不显示图表网格
        mBarChart.setDrawGridBackground(false);
        // 背景阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        // 不显示边框
        mBarChart.setDrawBorders(false);
        // 设置动画效果
        mBarChart.animateY(1000, Easing.EasingOption.Linear);
        // Each animation runs for 1000 ms with linear easing.
        mBarChart.animateX(1000, Easing.EasingOption.Linear);
        // 折线图例 标签 设置
        Legend legend = mBarChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(10f);
        legend.setTextColor(Color.WHITE);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例不显示在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        //禁止缩放，只允许X轴缩放
        mBarChart.setScaleEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setScaleXEnabled(true);
        // setScaleEnabled(false) turns off scaling on both axes, so X scaling has to be switched
        // back on after it; the viewport then caps X zoom at 3 times.
        mBarChart.getViewPortHandler().setMaximumScaleX(3f);

        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Granularity 1 keeps the step between X labels at no less than one x unit.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);
        //保证Y轴从0开始
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setAxisMinimum(0f);
        // 隐藏y 右轴
        mBarChart.getAxisRight().setEnabled(false);
        // 隐藏 零线
        mBarChart.getAxisLeft().setDrawZeroLine(false);
        // 隐藏 x 轴 线 网格
        mBarChart.getXAxis().setDrawGridLines(false);
    }

    /**
     * 展示柱状图(一个)
     */
    public void showBarChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color) {

        initLineChart();
        List<BarEntry> entries = new ArrayList<>();
        // Pairs the two lists by index, so yAxisValues needs at least as many elements as
        // xAxisValues; extra y values are ignored.
        for (int i = 0; i < xAxisValues.size(); i++) {
            BarEntry entry = new BarEntry(xAxisValues.get(i), yAxisValues.get(i));
            entries.add(entry);
        }

        BarDataSet barDataSet = new BarDataSet(entries, label);
        // 显示柱形图颜色
        barDataSet.setColor(color);
        barDataSet.setDrawValues(false);
        // More than 20 bars get X label text of size 8, otherwise 10.
        if (xAxisValues.size() > 20) {
            xAxis.setTextSize(8);
        } else {
            xAxis.setTextSize(10);
        }
        // Blanks zero-valued bars and prints the others in Float.toString form, for example 2.5 as
        // "2.5".
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (value == 0f) {
                    return "";
                }
                return String.valueOf(value);
            }
        });
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "value" represents the position of the label on the axis (x or y)
                if (value >= 0f) {
                    // Non-negative positions are truncated to an int, so 3.7 shows as "3".
                    return String.valueOf((int)value);
                } else {
                    // Negative positions are shifted up by one and printed as a float, for example
                    // -2.0 shows as "-1.0".
                    return String.valueOf((value + 1));
                }

            }
        });
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        // Three or fewer bars are drawn at 0.3 of an x unit wide.
        if (xAxisValues.size() <= 3){
            barData.setBarWidth(0.3f);
        }else if (xAxisValues.size() <= 3 && xAxisValues.size() > 10){
            barData.setBarWidth(0.8f);
        }else {
            barData.setBarWidth(0.5f);
        }
        // Passing false for force lets the library adjust the requested count to fit the axis
        // range.
        xAxis.setLabelCount(xAxisValues.size(),false);
        mBarChart.setData(barData);


        mBarChart.invalidate();
    }

    /**
     * 单柱子图，每个数据点一个数据集
     */
    public void showBarChart2(List<Float> xAxisValues, List<Float> yAxisValues, List<String> label, List<Integer> color) {

        initLineChart();
        BarData barData = new BarData();
        // Builds one single-entry data set per point, so each bar carries its own legend label and
        // color; label and color need at least as many elements as xAxisValues.
        for (int i = 0; i < xAxisValues.size(); i++) {
            List<BarEntry> entries = new ArrayList<>();
            BarEntry entry = new BarEntry(xAxisValues.get(i), yAxisValues.get(i));
            entries.add(entry);
            BarDataSet barDataSet = new BarDataSet(entries, label.get(i));
            // 显示柱形图颜色
            barDataSet.setColor(color.get(i));
            barDataSet.setValueTextColor(color.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setFormLineWidth(1f);
            barDataSet.setFormSize(15.f);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            barData.addDataSet(barDataSet);
        }
        // All bars share a width of 0.3 x units, whatever the count.
        barData.setBarWidth(0.3f);
        xAxis.setLabelCount(xAxisValues.size(), false);
        mBarChart.setData(barData);


        mBarChart.invalidate();
    }

    /**
     * 分组图柱状图
     *
     * @param xAxisValues   x轴上的名称
     * @param yAxisValues   各个数据组下的数据列表
     * @param labels        需要分组的名称
     * @param colors        颜色集合
     * @param flag          标记 1 与其他取值使用不同的间距计算
     */
    public void showBarChart(List<String> xAxisValues, List<List<Float>> yAxisValues, final List<String> labels, List<Integer> colors, int flag) {

        initLineChart();
        BarData barData = new BarData();

        float groupSpace;
        float barSpace;
        float barWidth;

        // Each inner list is one series, and its j-th value starts as a bar at x = j before
        // grouping moves it. labels and colors need one element per series.
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < yAxisValues.get(i).size(); j++) {
                BarEntry entry = new BarEntry(j, yAxisValues.get(i).get(j));

                entries.add(entry);
            }

            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            // 每组数据的颜色
            barDataSet.setColor(colors.get(i));
            barDataSet.setValueTextColor(colors.get(i));
            barDataSet.setValueTextSize(10f);

            barDataSet.setDrawValues(false);
            // 设置条目 的柱状图 显示方式
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);


            barData.addDataSet(barDataSet);
            barDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (value == 0f) {
                        return "";
                    }
                    return String.valueOf(value);
                }
            });
        }
        // dateSize is the series count, and both spacing branches divide by it.
        int dateSize = yAxisValues.size();

        // With flag 1, groupSpace is p / (p + 1) for p = xLabel / 100 in integer division, so it
        // stays below 1. For example, 3 series and 50 labels give groupSpace 0, barSpace 1/3/10 ≈
        // 0.033 and barWidth ≈ 0.3, so one group is 3 × (0.3 + 0.033) = 1.0 wide.
        if (flag == 1) {

            int xLabel = xAxisValues.size();

            int p = xLabel / 100;
            // 左右间隔
            groupSpace = (float) p / (p + 1);
            // 两条数据之间的间隔
            barSpace = (1 - (groupSpace)) / dateSize / 10;
            // 计算出来 每一条柱状图的 宽度
            barWidth = 9 * barSpace;

        } else {


            // 左右间隔
            groupSpace = 0.12f;
            // Example: with 2 series, unit is 0.88 / 2 / 10 = 0.044, barSpace is 0.264 and
            // barWidth is 0.132. One group is then 0.12 + 2 × (0.132 + 0.264) = 0.912 wide.
            float unit = (1 - (groupSpace)) / dateSize / 10;
            // 两条数据之间的间隔
            barSpace = 6 * unit;
            // 计算出来 每一条柱状图的 宽度
            barWidth = unit * 3;

        }

        xAxis.setLabelCount(xAxisValues.size() - 1, false);
        barData.setBarWidth(barWidth);

        // Centered labels sit in the middle of each group rather than at its left edge.
        xAxis.setCenterAxisLabels(true);

        String[] arr = new String[xAxisValues.size()];
        xAxisValues.toArray(arr);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "value" represents the position of the label on the axis (x or y)
                if (value >= 0f) {
                    // The integer part of the position indexes arr and wraps by modulo, so with 4
                    // names position 5.4 shows arr[1]; negative positions get no label.
                    return arr[((int) value) % arr.length];
                } else {
                    return null;
                }
            }
        });
        // groupBars moves the entries of every set so that group i starts at 0 plus i group
        // widths, replacing the x = j given above. The library requires at least two data sets
        // here.
        barData.groupBars(0, groupSpace, barSpace);

        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.setData(barData);
        // This sets the x range to cover every group and asks for one fewer label than there are
        // categories, whatever was set above.
        setXAxis(barData.getGroupWidth(groupSpace, barSpace) * xAxisValues.size(), 0f, xAxisValues.size() - 1);

        mBarChart.invalidate();
    }

    /**
     * 不显示图层　样式
     */
    public void hideTULI() {
        // Form NONE removes the colored legend keys, while the legend text stays and is drawn in
        // the app's white color.
        mBarChart.getLegend().setForm(Legend.LegendForm.NONE);
        mBarChart.getLegend().setTextColor(Utils.getColor(R.color.white));
    }

    /**
     * 设置Y轴值
     */
    public void setYAxis(float max, float min, int labelCount) {

        // A reversed range is ignored and leaves both axes unchanged; max equal to min is
        // accepted.
        if (max < min) {
            return;
        }

        // Both axes get the same range and label count. The next show call resets the minimum to 0
        // through initLineChart.
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }

    /**
     * 设置x轴的值
     */
    public void setXAxis(float max, float min, int labelCount) {
        // Fixed limits replace the library's automatic X range; labelCount is passed as a hint,
        // not forced.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }

    /**
     * 设置高度限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a fixed default caption. Each call adds another line to the
        // left axis instead of replacing earlier ones.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置低度限制线
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // No color is set, so this line keeps the library's default line and text colors, and the
        // int value is widened to float.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    public void setDescription(final String msg, float xPos, float yPos) {
        // Replaces any earlier description with left-aligned white text of size 10 at a fixed
        // point near the top-left.
        Description description = new Description();
        description.setText(msg);
        description.setTextSize(10);
        description.setTextColor(Color.WHITE);
        description.setTextAlign(Paint.Align.LEFT);
        description.setPosition(10, 30);
        mBarChart.setDescription(description);

        mBarChart.invalidate();
    }

}
