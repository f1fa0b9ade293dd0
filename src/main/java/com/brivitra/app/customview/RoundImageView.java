/*
 * Image view that clips its drawing to a rectangle with 12 px rounded corners. onLayout caches the
 * current width and height, and onDraw builds the clip path from them before letting the image
 * draw.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角imgeview
 */
public class RoundImageView extends AppCompatImageView {
    float width, height;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        int i = Build.VERSION.SDK_INT;
        // Canvas.clipPath is not supported under hardware acceleration before API 18, so on older
        // devices this view renders in software.
        if (i < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i = 12;
        // The corners are skipped for views 12 px or smaller in either dimension, where the curves
        // would overlap; such views draw unclipped.
        if (width > i && height > i) {
            Path roundPath = new Path();
            // Each corner is a quadratic curve whose control point is the true corner. For a
            // 100×60 view, the top edge runs from x=12 to x=88 and then bends down to y=12.
            roundPath.moveTo(i, 0);
            roundPath.lineTo(width - i, 0);
            roundPath.quadTo(width, 0, width, i);
            roundPath.lineTo(width, height - i);
            roundPath.quadTo(width, height, width - i, height);
            roundPath.lineTo(i, height);
            roundPath.quadTo(0, height, 0, height - i);
            roundPath.lineTo(0, i);
            roundPath.quadTo(0, 0, i, 0);
            canvas.clipPath(roundPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
