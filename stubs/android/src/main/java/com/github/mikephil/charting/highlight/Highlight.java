package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (v3.0.x API): the selected value (x, y) and the index
 * of its data set, as handed to OnChartValueSelectedListener and the marker.
 */
public class Highlight {

    private float mX;
    private float mY;
    private int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
