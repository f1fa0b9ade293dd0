/*
 * A title bar view that inflates the base_title_bar layout into itself and fills its title text,
 * right-hand text and right-hand image from the CommonTitle XML attributes. Callers then attach
 * click handlers to the right text or image and can change the title later.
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

public class CommonBgTitleView extends LinearLayout {
    private String titleText;
    private String rightText;
    private Drawable rightImage;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public CommonBgTitleView(Context context) {
        super(context);
    }

    public CommonBgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 2, 1 and 0 are positions in the CommonTitle styleable array, not attribute ids,
        // so they must match the order of that array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        titleText = a.getString(2);
        rightText = a.getString(1);
        rightImage = a.getDrawable(0);
        if(a != null) {
            a.recycle();
            LayoutInflater.from(context).inflate(R.layout.base_title_bar, this);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            ivRight = (ImageView) findViewById(R.id.iv_titlebar_right);
            tvRight = (TextView) findViewById(R.id.tv_titlebar_next);
            tvTitle.setText(titleText);
            ivRight.setImageDrawable(rightImage);
            tvRight.setText(rightText);
        }
        onFinishInflate();
    }

    /**
     * Only the two-argument constructor finds the child views, so these setters need an instance
     * inflated from XML.
     */
    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }
}
