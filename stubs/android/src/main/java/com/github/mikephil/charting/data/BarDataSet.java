package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (v3.0.x API): keeps the bars' entries and colour.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
