package com.brivitra.app.widgets.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

import java.util.List;

/**
 * Drop-down list of plain text rows. Each row's tag is its position in the list, so the click
 * listener reads the choice with (int) view.getTag(); closing the popup is left to the listener.
 * Tapping outside closes it without a choice.
 */
public class SimplePopup extends PopupWindow {

    public SimplePopup(Context context, List<String> items, int width, View.OnClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Utils.getColor(R.color.white));
        int padding = Utils.dip2px(8);
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setTextColor(Utils.getColor(R.color.text_color));
            row.setPadding(padding, padding, padding, padding);
            row.setTag(i);
            row.setOnClickListener(listener);
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
