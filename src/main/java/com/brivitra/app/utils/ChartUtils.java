/*
 * Static helpers that style an MPAndroidChart LineChart and fill it with data. The two init
 * methods apply one of two color schemes with dragging, X-only zoom up to 6 times and a
 * bottom-left legend without form icons, and they return the chart they were given. The data
 * methods build a LineData, take X label text from a string array through an axis formatter and
 * cap the requested label count at 8. They then set the description, hand the data to the chart
 * and redraw. One draws up to five fixed-color lines, and the other draws one series shown only as
 * a gradient-filled area.
 */
package com.brivitra.app.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.brivitra.app.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * MPChartLib 图表辅助类
 */

public class ChartUtils {
    /**
     * 写入直线图参数
     */
    public static LineChart initChart(LineChart mChart) {
        // The description text is empty, so no caption appears, although its color, position and
        // size are still set.
        Description description = new Description();
        description.setText("");
//此处是设置图标的字体颜色
        description.setTextColor(Color.RED);
//此处是设置图标的位置信息
        description.setPosition(10, 10);
        description.setTextSize(20);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDescription(description);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);

        // enable touch and dragging
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        // 设置XY轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//将此设置为true，绘制该轴的网格线。

        xAxis.setLabelRotationAngle(0f); //设置x轴坐标值旋转角度

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false); // no right axis


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(true);

        leftAxis.setAxisLineColor(Color.WHITE);

        // 禁止缩放
        mChart.setScaleEnabled(false);
        // 仅允许X轴缩放
        mChart.setScaleXEnabled(true);
        // setScaleEnabled(false) above turns off scaling on both axes, so X scaling must be
        // enabled again after it; the viewport then limits X zoom to 6 times.
        mChart.getViewPortHandler().setMaximumScaleX(6f);
        // This is the Android View scale property, not chart zoom; 1 draws the view at its normal
        // size.
        mChart.setScaleX(1);
        // enable double tap zoom
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setDragDecelerationEnabled(true);
        // A coefficient this close to 1 makes a flung drag slow down very gradually, and values
        // nearer 0 stop it sooner.
        mChart.setDragDecelerationFrictionCoef(0.99f);

        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // Form NONE hides the legend keys, and since the data methods give every set an empty
        // label, legend entries carry no text either.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(10);
        return mChart;
    }


    /**
     * 写入直线图参数（深色背景）
     */
    public static LineChart initChartBlack(LineChart mChart) {
        // Differs from initChart in its dark background, white axis text, hidden zero line and
        // left axis floor of 0, so values below 0 fall outside the default view.
        Description description = new Description();
        description.setText("");
//此处是设置图标的字体颜色
        description.setTextColor(Color.RED);
//此处是设置图标的位置信息
        description.setPosition(10, 10);
        description.setTextSize(20);
        mChart.setBackgroundColor(Utils.getColor(R.color.black_shape));
        mChart.setDescription(description);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);

        // enable touch and dragging
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        // 设置XY轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//将此设置为true，绘制该轴的网格线。
        xAxis.setLabelRotationAngle(0f); //设置x轴坐标值旋转角度
        xAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false); // no right axis

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawZeroLine(false);
        // 最小刻度是零

        leftAxis.setAxisMinimum(0f);

        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);

        // 禁止缩放
        mChart.setScaleEnabled(false);
        // 仅允许X轴缩放
        mChart.setScaleXEnabled(true);
        mChart.getViewPortHandler().setMaximumScaleX(6f);
        mChart.setScaleX(1);
        // enable double tap zoom
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setDragDecelerationEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.99f);

        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(10);
        return mChart;
    }

    /**
     * 多条折线数据
     */

    public static void setChartDataAll(LineChart mChart, List<Entry>[] entriesTemp, final String[] colorBg, final String viewsBg) {
        // A new LineData replaces whatever the chart held, even when no set ends up being added.
        LineData lineData = new LineData();
        lineData.clearValues();
        // An empty array hides the X labels and leaves the chart with empty data. Otherwise the
        // array needs at least five lists, because indexes 0 to 4 are read directly.
        if (entriesTemp.length > 0) {
            mChart.getXAxis().setDrawLabels(true);

            mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // "value" represents the position of the label on the axis (x or y)

                    if (value >= 0f) {
                        // colorBg supplies the label text: position 3.9 shows colorBg[3], and with
                        // 5 names position 6 wraps to colorBg[1].
                        return colorBg[((int) value) % colorBg.length];
                    } else {
                        // Negative positions are shifted up by one and printed as a float, for
                        // example -2.0 as "-1.0".
                        return String.valueOf((value + 1));
                    }
                }
            });
            // X starts at 0, so entries with negative x are outside the visible range.
            mChart.getXAxis().setAxisMinimum(0f);

            // Up to 8 names request one label fewer than there are names, so 5 names give 4. More
            // than 8 names request 8.
            if (colorBg.length <= 8) {

                mChart.getXAxis().setLabelCount(colorBg.length - 1);
            } else {

                mChart.getXAxis().setLabelCount(8);
            }

            // viewsBg becomes the description text, left-aligned at a fixed point near the
            // top-left.
            Description description = new Description();
            description.setText(viewsBg);
            description.setTextSize(10);
            description.setTextAlign(Paint.Align.LEFT);
            description.setPosition(10, 30);
            mChart.setDescription(description);
            // Each of the five slots becomes a line only if its list has entries. An empty slot is
            // skipped, and the other slots keep their own colors because color is tied to the slot
            // index.
            if (entriesTemp[0].size() > 0) {
                LineDataSet setComp1 = new LineDataSet(entriesTemp[0], "");

                setComp1.setColor(Color.parseColor("#333FFF"));
                setComp1.setCircleColor(Color.BLACK);
                setComp1.setLineWidth(1f);
                // 高亮线使用虚线
                setComp1.enableDashedHighlightLine(10f, 5f, 0f);
                // 设置高亮线的 宽度
                setComp1.setHighlightLineWidth(0f);
                // 设置是否显示 十字线
                setComp1.setHighlightEnabled(true);
                setComp1.setHighLightColor(Color.BLACK);
                // A value text size of 0 keeps point values from being drawn.
                setComp1.setValueTextSize(0f);
                setComp1.setDrawCircles(false);
                lineData.addDataSet(setComp1);
            }
            // Slot 1 is set up like slot 0 apart from its color and the circle color.
            if (entriesTemp[1].size() > 0) {
                LineDataSet setComp2 = new LineDataSet(entriesTemp[1], "");
                setComp2.setColor(Color.parseColor("#F45E1B"));

                setComp2.setLineWidth(1f);


                // 不显示圆点
                setComp2.setDrawCircles(false);
                // 高亮线使用虚线
                setComp2.enableDashedHighlightLine(10f, 5f, 0f);
                // 设置高亮线的 宽度
                setComp2.setHighlightLineWidth(0f);
                // 设置是否显示 十字线
                setComp2.setHighlightEnabled(true);
                setComp2.setHighLightColor(Color.BLACK);
                setComp2.setValueTextSize(0f);
                lineData.addDataSet(setComp2);
            }
            // Slots 2 to 4 repeat the same style and differ only in line color.
            if (entriesTemp[2].size() > 0) {
                LineDataSet setComp3 = new LineDataSet(entriesTemp[2], "");
                setComp3.setColor(Color.parseColor("#58CFFF"));

                setComp3.setLineWidth(1f);
                // 不显示圆点
                setComp3.setDrawCircles(false);
                // 高亮线使用虚线
                setComp3.enableDashedHighlightLine(10f, 5f, 0f);
                // 设置高亮线的 宽度
                setComp3.setHighlightLineWidth(0f);
                // 设置是否显示 十字线
                setComp3.setHighlightEnabled(true);
                setComp3.setHighLightColor(Color.BLACK);
                setComp3.setValueTextSize(0f);
                lineData.addDataSet(setComp3);
            }
            if (entriesTemp[3].size() > 0) {
                LineDataSet setComp4 = new LineDataSet(entriesTemp[3], "");
                setComp4.setColor(Color.parseColor("#B0E6C3"));
                setComp4.setLineWidth(1f);
                setComp4.setDrawCircles(false);
                // 高亮线使用虚线
                setComp4.enableDashedHighlightLine(10f, 5f, 0f);
                // 设置高亮线的 宽度
                setComp4.setHighlightLineWidth(0f);
                // 设置是否显示 十字线
                setComp4.setHighlightEnabled(true);
                setComp4.setHighLightColor(Color.BLACK);
                setComp4.setValueTextSize(0f);
                lineData.addDataSet(setComp4);
            }
            if (entriesTemp[4].size() > 0) {

                LineDataSet setComp5 = new LineDataSet(entriesTemp[4], "");
                setComp5.setColor(Color.parseColor("#80C25A"));
                setComp5.setLineWidth(1f);
                setComp5.setDrawCircles(false);
                // 高亮线使用虚线
                setComp5.enableDashedHighlightLine(10f, 5f, 0f);
                // 设置高亮线的 宽度
                setComp5.setHighlightLineWidth(0f);
                // 设置是否显示 十字线
                setComp5.setHighlightEnabled(true);
                setComp5.setHighLightColor(Color.BLACK);
                setComp5.setValueTextSize(0f);
                lineData.addDataSet(setComp5);
            }
        } else {


            mChart.getXAxis().setDrawLabels(false);
        }
        // setData runs in both branches, so the chart always drops the lines it showed before.
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * 单条折线数据，渐变填充
     */
    public static void setChartData(LineChart mChart, List<Entry> entriesTemp, final String[] colorBg, final String viewsBg) {
        LineData lineData;

        // An empty list hides the X labels and sets empty data; a non-empty list builds one filled
        // set.
        if (entriesTemp.size() > 0) {
            mChart.getXAxis().setDrawLabels(true);
            Description description = new Description();
            description.setText(viewsBg);

            description.setTextSize(10);
            description.setTextColor(Color.WHITE);
            description.setTextAlign(Paint.Align.LEFT);
            description.setPosition(10, 30);
            mChart.setDescription(description);
            LineDataSet setComp1 = new LineDataSet(entriesTemp, "");

            setComp1.setColor(Color.WHITE);
            setComp1.setLineWidth(0f);
            setComp1.setDrawCircles(false);
            // 高亮线使用虚线
            setComp1.enableDashedHighlightLine(10f, 5f, 0f);
            // 设置高亮线的 宽度
            setComp1.setHighlightLineWidth(0f);
            // 设置是否显示 十字线
            setComp1.setHighlightEnabled(true);
            setComp1.setHighLightColor(Color.WHITE);
            setComp1.setValueTextSize(0f);
            // This transparent color overrides the white set earlier, so only the gradient fill
            // below is visible.
            setComp1.setColor(Color.TRANSPARENT);
            setComp1.setDrawFilled(true);

            // The gradient runs from top to bottom, from the opaque first color to the mostly
            // transparent second, so the fill fades toward the X axis.
            setComp1.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#FF333FFF"), Color.parseColor("#1A333FFF")}));
            // 只有两个数据点时只显示首尾两个标签
            if (entriesTemp.size() == 2) {
                // Only positions exactly 0 and 1 get names, so colorBg needs at least two
                // elements, and in-between ticks such as 0.5 get empty text.
                mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // "value" represents the position of the label on the axis (x or y)
                        if (value == 0) {
                            return colorBg[0];
                        } else if (value == 1) {
                            return colorBg[1];
                        } else {

                            return "";
                        }
                    }
                });
            } else {

                mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // "value" represents the position of the label on the axis (x or y)

                        if (value >= 0f) {
                            // The same wrapping lookup as in setChartDataAll, so with 3 names
                            // position 4 shows colorBg[1].
                            return colorBg[((int) value) % colorBg.length];
                        } else {
                            return String.valueOf((value + 1));
                        }
                    }
                });
            }

            mChart.getXAxis().setAxisMinimum(0f);
            // The X range is fixed from 0 to size - 1, for example 0 to 4 for 5 entries.
            mChart.getXAxis().setAxisMaximum(entriesTemp.size() - 1);
            // Here the label count follows the entry count rather than the length of colorBg: 2
            // entries request 1 label, and 12 entries request 8.
            if (entriesTemp.size() <= 8) {

                mChart.getXAxis().setLabelCount(entriesTemp.size() - 1);
            } else {

                mChart.getXAxis().setLabelCount(8);
            }
            // The chart data holds only this one filled set.
            lineData = new LineData(setComp1);

        } else {

            // Empty data with hidden labels leaves a blank chart.
            lineData = new LineData();
            mChart.getXAxis().setDrawLabels(false);
        }


        mChart.setData(lineData);
        mChart.invalidate();
    }
}
