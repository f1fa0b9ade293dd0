/*
 * setProgress stores the value and invalidates; onDraw then paints the track, the arc and the
 * centred label with one reused Paint, switching its style, width and colour between layers.
 */
package com.brivitra.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

/**
 * Round progress ring: a grey circle, a blue arc from the top clockwise for the progress (0-100),
 * and the percentage in the middle. The value comes from the binding adapter Attrs.setRoundProgressValue.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private Paint mPaint;
    private RectF mOval = new RectF();
    private float roundWidth;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roundWidth = Utils.dip2px(5);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius use the shorter side, so in a non-square view the ring sits in the
        // top-left square.
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // Pulling the radius in by half the stroke keeps the stroke inside the view: at 200 px
        // wide with a 14 px stroke, centre 100 and radius 93 put the outer edge at exactly 200.
        float radius = center - roundWidth / 2;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setColor(Utils.getColor(R.color.bg_grey));
        canvas.drawCircle(center, center, radius, mPaint);

        mPaint.setColor(Utils.getColor(R.color.blue_shape));
        mOval.set(center - radius, center - radius, center + radius, center + radius);
        // -90 degrees starts the arc at the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees
        // clockwise.
        canvas.drawArc(mOval, -90, 360f * progress / MAX, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(Utils.getColor(R.color.text_color));
        mPaint.setTextSize(center / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically.
        canvas.drawText(progress + "%", center, center - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
