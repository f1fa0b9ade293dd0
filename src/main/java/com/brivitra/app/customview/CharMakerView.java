/*
 * Marker shown at a selected chart point. On each highlight, refreshContent writes the x-axis
 * label and the y value into one text view, and getOffset places the box above the point. Because
 * it keeps the axis it was given, its labels follow that axis's formatter.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.widget.TextView;

import com.brivitra.app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 图表选中点的提示框（深色图表用）：显示该点在 x 轴上的标签（用 x 轴自己的格式化）和该点的数值。
 */
public class CharMakerView extends MarkerView {

    private TextView tvContent;
    private XAxis xAxis;

    public CharMakerView(Context context, XAxis xAxis) {
        this(context, xAxis, R.layout.view_chart_marker);
    }

    /**
     * Protected so a subclass can supply another layout, which must contain a TextView with id
     * tvContent.
     */
    protected CharMakerView(Context context, XAxis xAxis, int layoutResource) {
        super(context, layoutResource);
        this.xAxis = xAxis;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 标签与 x 轴上显示的一致，如日图的时间、月图的日期
        String label = xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis);
        // The label and the value go on two lines. The y value is the raw float with no rounding,
        // so 12.5f shows as 12.5.
        tvContent.setText(label + "\n" + e.getY());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 提示框水平居中，位于选中点上方
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
