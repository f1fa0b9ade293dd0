/*
 * Scales data into a content area with fixed dp margins, converts every y through the left axis
 * only, and lets touches only select values. MPAndroidChart instead sizes its margins from the
 * axis labels and legend, keeps a transformer for each axis, and pans and zooms under touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (v3.0.x API): adds the left/right Y axes and
 * draws the frame the data is scaled into: axis lines, labels (through the axes' formatters),
 * grid lines, limit lines, description, legend and the marker of the selected value. Subclasses
 * draw the data itself with xPx/yPx.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected RectF mContent = new RectF();
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mDensity;
    /**
     * These switches, like the scale, drag and double-tap ones below, are only stored: this stub
     * never draws a grid background or borders and never zooms or drags, which MPAndroidChart does
     * when they are enabled.
     */
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return mDrawGridBackground;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Lets the axes take their unset ends from the data. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    protected float xPx(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (range > 0 ? range : 1f) * mContent.width();
    }

    /**
     * Every y goes through the left axis's range, even for a data set tied to the right axis,
     * whereas MPAndroidChart scales each side by its own axis.
     */
    protected float yPx(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / (range > 0 ? range : 1f) * mContent.height();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        calcMinMax();
        float d = mDensity;
        boolean legend = mLegend.isEnabled() && hasLabels();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        // Fixed dp margins take the place of MPAndroidChart's offsets, which are measured from
        // label widths and the legend.
        mContent.set(mAxisLeft.isEnabled() ? 40 * d : 8 * d, (xLabels && xTop ? 20 : 12) * d,
                getWidth() - (mAxisRight.isEnabled() ? 40 * d : 8 * d),
                getHeight() - ((xLabels && !xTop ? 20 : 8) + (legend ? 18 : 0)) * d);
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mAxisLeft.isEnabled()) drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT);
        if (mAxisRight.isEnabled()) drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT);
        if (mXAxis.isEnabled()) drawXAxis(canvas, xLabels, xTop);

        drawData(canvas);

        if (mHighlight != null && mMarker != null) {
            mMarker.draw(canvas, xPx(mHighlight.getX()), yPx(mHighlight.getY()));
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            setText(mDescription.getTextColor(), mDescription.getTextSize(), mDescription.getTextAlign());
            float px = mDescription.getPosition() != null ? mDescription.getPosition().x : getWidth() - 8 * d;
            float py = mDescription.getPosition() != null ? mDescription.getPosition().y : getHeight() - 8 * d;
            canvas.drawText(mDescription.getText(), px, py, mPaint);
        }
        if (legend) drawLegend(canvas);
    }

    private boolean hasLabels() {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    protected void setText(int color, float sizeDp, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(sizeDp * mDensity);
        mPaint.setTextAlign(align);
    }

    private void setLine(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDensity);
    }

    /** The positions an axis puts its labels at between its minimum and maximum. */
    protected List<Float> axisValues(AxisBase axis) {
        List<Float> values = new ArrayList<>();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        float range = max - min;
        int count = Math.max(axis.getLabelCount(), 1);
        if (range <= 0) return values;
        if (axis.isForceLabelsEnabled() && count > 1) {
            for (int i = 0; i < count; i++) values.add(min + range * i / (count - 1));
            return values;
        }
        float step = range / count;
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        double mag = Math.pow(10, Math.floor(Math.log10(step)));
        double r = step / mag;
        step = (float) ((r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * mag);
        float offset = axis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        for (float v = (float) Math.ceil(min / step) * step; v + offset <= max + step * 1e-3f; v += step) {
            values.add(v + offset);
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        float d = mDensity;
        for (float v : axisValues(axis)) {
            float y = yPx(v);
            if (axis.isDrawGridLinesEnabled()) {
                setLine(Color.argb(90, 128, 128, 128), 0.5f);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            String label = axis.isDrawLabelsEnabled() ? axis.getFormattedLabel(v) : null;
            if (label != null) {
                setText(axis.getTextColor(), axis.getTextSize(), align);
                canvas.drawText(label, align == Paint.Align.RIGHT ? x - 4 * d : x + 4 * d, y + 3 * d, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLine(axis.getAxisLineColor(), 1f);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
            setLine(Color.GRAY, 1f);
            canvas.drawLine(mContent.left, yPx(0), mContent.right, yPx(0), mPaint);
        }
        for (LimitLine l : axis.getLimitLines()) {
            float y = yPx(l.getLimit());
            setLine(l.getLineColor(), l.getLineWidth());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (l.getLabel() != null) {
                setText(l.getTextColor(), l.getTextSize(), Paint.Align.RIGHT);
                canvas.drawText(l.getLabel(), mContent.right - 2 * d, y - 4 * d, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean labels, boolean top) {
        float d = mDensity;
        float edge = top ? mContent.top : mContent.bottom;
        for (float v : axisValues(mXAxis)) {
            float x = xPx(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                setLine(Color.argb(90, 128, 128, 128), 0.5f);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String label = labels ? mXAxis.getFormattedLabel(v) : null;
            if (label != null) {
                setText(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
                canvas.save();
                float y = top ? edge - 6 * d : edge + 14 * d;
                canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(label, x, y, mPaint);
                canvas.restore();
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            setLine(mXAxis.getAxisLineColor(), 1f);
            canvas.drawLine(mContent.left, edge, mContent.right, edge, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float d = mDensity;
        float x = 8 * d;
        float y = getHeight() - 6 * d;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            if (mLegend.getForm() != Legend.LegendForm.NONE) {
                float size = mLegend.getFormSize() * d;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, mPaint);
                x += size + 4 * d;
            }
            setText(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), x, y, mPaint);
            x += mPaint.measureText(set.getLabel()) + 12 * d;
        }
    }

    /** Draws an entry's value (through the data set's formatter) just above its point. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0) return;
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                : String.format("%.1f", e.getY());
        if (text == null || text.isEmpty()) return;
        setText(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
        canvas.drawText(text, x, y - 4 * mDensity, mPaint);
    }

    /** A touch selects the value of the data set whose point nearest in x lies nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0 || mContent.width() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // A touch here only moves the highlight; MPAndroidChart's touch handling also drags,
        // pinch-zooms and double-tap-zooms when those are enabled.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled)) {
            float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
            float x = mXAxis.getAxisMinimum() + (event.getX() - mContent.left) / mContent.width() * range;
            int bestSet = -1;
            float bestDist = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                if (!set.isHighlightEnabled()) continue;
                Entry near = null;
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    if (near == null || Math.abs(e.getX() - x) < Math.abs(near.getX() - x)) near = e;
                }
                if (near != null && Math.abs(yPx(near.getY()) - event.getY()) < bestDist) {
                    bestDist = Math.abs(yPx(near.getY()) - event.getY());
                    bestSet = i;
                }
            }
            highlightValue(x, bestSet);
        }
        return true;
    }
}
