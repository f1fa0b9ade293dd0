/*
 * The same marker as CharMakerView with another layout, which must also provide the tvContent text
 * view.
 */
package com.brivitra.app.customview;

import android.content.Context;

import com.brivitra.app.R;
import com.github.mikephil.charting.components.XAxis;

/**
 * 图表选中点的提示框（白色图表用，深底白字），内容同 CharMakerView。
 */
public class CharMakerViewNew extends CharMakerView {

    public CharMakerViewNew(Context context, XAxis xAxis) {
        super(context, xAxis, R.layout.view_chart_marker_new);
    }
}
