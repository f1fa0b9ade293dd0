package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (v3.0.x API). The stand-in charts do not zoom;
 * it only keeps the zoom limit it is given.
 */
public class ViewPortHandler {

    private float mMaxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale;
    }

    public float getMaxScaleX() {
        return mMaxScaleX;
    }
}
