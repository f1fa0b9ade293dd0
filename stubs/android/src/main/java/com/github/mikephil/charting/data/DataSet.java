/*
 * Keeps entries, label and drawing settings for line and bar sets, reading the x/y range afresh
 * from the entries on each call.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet (v3.0.x API): keeps the entries, the label and the
 * settings shared by line and bar data sets.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private IValueFormatter mValueFormatter;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private float mFormLineWidth = Float.NaN;
    private float mFormSize = Float.NaN;

    public DataSet(List<T> values, String label) {
        // A null list is kept as is, so later counts throw; the library puts an empty list in its
        // place.
        mValues = values;
        mLabel = label;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextSize(float size) {
        // Stored as given, where the library converts the size from dp to pixels.
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Null unless set, where the library hands back its default formatter instead.
        return mValueFormatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public float getFormSize() {
        return mFormSize;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getY());
        return max;
    }
}
