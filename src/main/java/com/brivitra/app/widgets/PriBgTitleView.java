/*
 * The same title bar as CommonBgTitleView, read from the same CommonTitle attributes, but it
 * inflates the base_title_bar_new layout, which must hold the same three view ids. It sets the
 * title, right text and right image once at construction and offers click hooks for the right-hand
 * text and image; it has no title setter.
 */
package com.brivitra.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;

public class PriBgTitleView extends LinearLayout {
    private String titleText;
    private String rightText;
    private Drawable rightImage;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public PriBgTitleView(Context context) {
        super(context);
    }

    public PriBgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indexes are positions in the CommonTitle styleable array, so 2 is the title, 1 the
        // right text and 0 the right image, as assigned below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        titleText = a.getString(2);
        rightText = a.getString(1);
        rightImage = a.getDrawable(0);
        if(a != null) {
            a.recycle();
            LayoutInflater.from(context).inflate(R.layout.base_title_bar_new, this);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            ivRight = (ImageView) findViewById(R.id.iv_titlebar_right);
            tvRight = (TextView) findViewById(R.id.tv_titlebar_next);
            tvTitle.setText(titleText);
            ivRight.setImageDrawable(rightImage);
            tvRight.setText(rightText);
        }
        onFinishInflate();
    }

    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

}
