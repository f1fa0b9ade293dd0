package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (v3.0.x API): the left or right value axis. When its
 * maximum follows the data it leaves 10 % of the range free above the highest value.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        if (!mCustomAxisMax) mAxisMaximum += (mAxisMaximum - mAxisMinimum) * 0.1f;
    }
}
