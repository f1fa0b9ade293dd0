/*
 * Draws a half-circle slider whose thumb bitmap sits on the upper arc at a position proportional
 * to value/maxNum, and lets the user drag it to pick a value. onMeasure fixes the aspect ratio,
 * onSizeChanged derives the arc geometry and paints from the final size, and calculatePoint turns
 * the value into thumb coordinates. Touches are hit-tested against the thumb in onTouchEvent and
 * turned into a value by movePoint. The listener hears about user drags, while setValue moves the
 * thumb silently through the isSet flag.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class SemicircleSelectView extends View {
    private Paint circlePaint, pointPaint, textPaint, greyPaint;
    private Context context;

    /**
     * Upper end of the scale; value maps linearly onto 0..180 degrees of arc, so it must be
     * non-zero for calculatePoint's division.
     */
    private int maxNum = 5000;
    private int value = 0;
    private boolean editable = true;
    /**
     * Side of the square touch target around the thumb centre, width * 7 / 90 (84 px on a 1080 px
     * wide view).
     */
    private float mPointWidth;
    private RectF mArcRect;
    private int mArcCenterX, mArcCenterY;
    private float radius;
    private float mArcWidth;
    /**
     * isSlide is true only while a drag that began on the thumb is in progress; isSet marks a
     * programmatic update so calculatePoint skips the listener once.
     */
    private boolean isSlide, isSet;
    private int mWidth, mHeight;
    /**
     * Width-to-height ratio used by onMeasure.
     */
    private float mRatio = 1.7f;
    /**
     * Thumb centre in view coordinates, recomputed by calculatePoint after every size or value
     * change.
     */
    private float pointX, pointY;
    private Shader mShader;
    private onProgressChangerListener listener;
    private Bitmap bitmap;
    private float bitmapHeight;
    private float bitmapWidth;

    public SemicircleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            // With an unspecified width the view asks for Integer.MAX_VALUE, and the height is
            // derived from that figure the same way.
            width = Integer.MAX_VALUE;
        }
        // Height follows width only; for example 1080 / 1.7 = 635.29, truncated to 635.
        int height = (int) (width * 1.0f / mRatio);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Dropping the shader makes onDraw rebuild the gradient for the new size.
        mShader = null;
        circlePaint = new Paint();
        pointPaint = new Paint();
        textPaint = new Paint();
        greyPaint = new Paint();

        // Worked example for 1080 x 635: centre x 540, centre y 635 - 105.8 = 529 after
        // truncation, radius 432. The arc's baseline sits one sixth of the height above the
        // bottom, leaving room for the labels below it.
        mArcCenterX = (int) (mWidth / 2f);
        mArcCenterY = (int) (mHeight - mHeight * 1f / 6);
        radius = mWidth * 0.4f;

        mArcRect = new RectF();
        mArcRect.left = mArcCenterX - radius;
        mArcRect.top = mArcCenterY - radius;
        mArcRect.right = mArcCenterX + radius;
        mArcRect.bottom = mArcCenterY + radius;

        // Stroke is width / 30, 36 px at 1080 px wide.
        mArcWidth = mWidth * 1 / 30f;
        mPointWidth = mWidth * 7 / 90f;

        // The thumb is placed here, before the paints are set up. Because isSet is normally false
        // at this point, a registered listener is notified on each size change.
        calculatePoint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStrokeWidth(mArcWidth);

        greyPaint.setStyle(Paint.Style.STROKE);
        greyPaint.setAntiAlias(true);
        greyPaint.setDither(true);
        greyPaint.setStrokeCap(Paint.Cap.ROUND);
        greyPaint.setStrokeWidth(mArcWidth);
        String color_str = "#222433";
        greyPaint.setColor(Color.parseColor(color_str));

        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
        pointPaint.setColor(context.getResources().getColor(R.color.color_orange));
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeWidth(mPointWidth);

        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(Utils.dip2px(15));

        // The thumb bitmap is decoded once; setEditable replaces it later and refreshes the cached
        // size used to centre it.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.slider);
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float posX = getWidth() / 2;
        float posY = getWidth() / 2;
        // The shader is built once per size and reused. SweepGradient starts at 3 o'clock, and the 130
        // degree rotation moves its colour seam below the arc, out of the drawn upper half.
        if (mShader == null) {
            mShader = new SweepGradient(posX, posY, new int[]{
                    Utils.getColor(R.color.start_color), Utils.getColor(R.color.end_color)}, null);
            Matrix matrix = new Matrix();
            matrix.setRotate(130, posX, posY);
            mShader.setLocalMatrix(matrix);
        }
        circlePaint.setShader(mShader);

        // The full upper half (start 180, sweep 180) is drawn in the gradient when editable and in
        // flat grey otherwise.
        if (editable) {
            canvas.drawArc(mArcRect, 180, 180, false, circlePaint);
        } else {
            canvas.drawArc(mArcRect, 180, 180, false, greyPaint);
        }
        // Offsetting by half the bitmap size centres the image on pointX and pointY.
        canvas.drawBitmap(bitmap, pointX - bitmapWidth / 2, pointY - bitmapHeight / 2, pointPaint);
        String min = "0";
        // mArcCenterY + mHeight / 6 works out to about the bottom edge of the view, so the label
        // baselines sit at the bottom. "0" is nudged 10 px left of the arc's left end.
        canvas.drawText(min, mArcCenterX - radius - 10, mArcCenterY + mHeight * 1f / 6, textPaint);

        // Above 10000 the label switches to kilowatts, for example 15000 gives "15.0 kW", while
        // 5000 gives "5000 W". The label is centred on the arc's right end using its measured
        // width.
        String max = (maxNum > 10000) ? (float) maxNum / 1000 + " kW" : maxNum + " W";
        float maxWidth = textPaint.measureText(max);
        canvas.drawText(max, mArcCenterX + radius - maxWidth / 2, mArcCenterY + mHeight * 1f / 6, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every event so a scrolling parent cannot take over a gesture that started here.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on DOWN means this view receives no later events of that
                // gesture.
                if (!editable) {
                    return false;
                }
                // The hit test is a square of side mPointWidth centred on the thumb; touches
                // elsewhere never start a drag.
                if (x < (pointX + mPointWidth / 2) && x > (pointX - mPointWidth / 2) && y < (pointY + mPointWidth / 2) && y > (pointY - mPointWidth / 2)) {
                    isSlide = true;
                } else {
                    isSlide = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSlide) {
                    movePoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSlide) {
                    isSlide = false;
                }
                break;
        }
        return true;
    }

    /**
     * 计算点的位置
     */
    private void calculatePoint() {
        // Maps value to a fraction of the half-turn and snaps within 1% of either end. For
        // example, 4960 / 5000 = 0.992 becomes 1, and 40 / 5000 = 0.008 becomes 0.
        float degree = (float) value / maxNum;
        if (degree >= 0.99) {
            degree = 1;
        }
        if (degree < 0.01) {
            degree = 0;
        }
        // At fraction f the thumb sits at angle f times pi, measured from the left end. For
        // example, f = 0 gives (cx - r, cy), f = 0.5 gives (cx, cy - r) at the top, and f = 1
        // gives (cx + r, cy).
        pointX = (float) (mArcCenterX - radius * Math.cos(degree * Math.PI));
        pointY = (float) (mArcCenterY - radius * Math.sin(degree * Math.PI));
        if (!isSet) {
            if (listener != null) {
                // The listener receives maxNum times the snapped fraction, so near the ends it
                // reports 0 or maxNum rather than the raw value.
                listener.onProgressChange((int) (maxNum * degree));
            }
        }

        // Reset so only the single calculatePoint run triggered by setValue is silent.
        isSet = false;
        Log.e("slider", "value === " + value);
        Log.e("slider", "degree === " + degree);
    }

    /**
     * 移动的点
     *
     * @param x x
     * @param y y
     */
    private void movePoint(float x, float y) {
        double offset = 0;
        // Touches at or below the arc's centre line are ignored, so the value only changes while
        // the finger is in the upper half.
        if (y < mArcCenterY) {
            if (x > mArcCenterX - 0.05 && x < mArcCenterX + 0.05) {
                offset = 90.00;
            } else if (x < mArcCenterX) {
                // On the left side the angle is measured up from the left horizontal. For example,
                // a touch 100 px left of and 100 px above the centre gives asin(100 / 141.4) = 45
                // degrees, which is value 1250 of 5000.
                offset = Math.toDegrees(Math.asin((mArcCenterY - y) / Math.sqrt((mArcCenterX - x) * (mArcCenterX - x) + (mArcCenterY - y) * (mArcCenterY - y))));
                Log.d("slider", "x < mArcCenterX ---->x === " + x + "   mArcCenterX === " + mArcCenterX);
                Log.d("slider", "x < mArcCenterX ---->y === " + y + "   mArcCentery === " + mArcCenterY);
            } else if (x > mArcCenterX) {
                // On the right side, 90 degrees is added to the angle measured from the vertical.
                // For example, a touch 100 px right of and 100 px above the centre gives 90 + 45 =
                // 135 degrees, which is value 3750 of 5000.
                offset = 90.00 + Math.toDegrees(Math.asin((x - mArcCenterX) / Math.sqrt((x - mArcCenterX) * (x - mArcCenterX) + (mArcCenterY - y) * (mArcCenterY - y))));
                Log.d("slider", "x > mArcCenterX ---->x === " + x + "   mArcCenterX === " + mArcCenterX);
                Log.d("slider", "x > mArcCenterX ---->y === " + y + "   mArcCentery === " + mArcCenterY);
            }
            // Degrees are scaled onto 0..maxNum and truncated. The new value then goes through
            // calculatePoint, so a drag does notify the listener.
            value = (int) (maxNum * offset / 180);
            calculatePoint();
            invalidate();
        }
    }

    public void setEditable(boolean b) {
        editable = b;
        // The bitmap is swapped to match the state and its size re-read so onDraw stays centred.
        // postInvalidate lets this be called off the UI thread.
        if (b) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.slider);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.slider_grey);
        }
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        postInvalidate();
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * 设置当前值
     *
     * @param n 当前值
     */
    public void setValue(int n) {
        // Out-of-range values are dropped silently and leave the current value in place.
        if (n < 0 || n > maxNum) {
            return;
        }
        value = n;
        isSet = true;
        calculatePoint();
        invalidate();
    }

    public void setOnProgressChangeListener(onProgressChangerListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxProgress) {
        // Only the stored maximum and labels change here; the thumb position is recomputed on the
        // next setValue, drag or size change.
        maxNum = maxProgress;
        invalidate();
    }

    public interface onProgressChangerListener {
        void onProgressChange(int i);
    }
}
