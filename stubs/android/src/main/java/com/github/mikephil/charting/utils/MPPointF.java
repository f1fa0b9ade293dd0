package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (v3.0.x API): a plain x/y pair (marker offsets,
 * description position).
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
