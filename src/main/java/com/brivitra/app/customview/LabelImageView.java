package com.brivitra.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.brivitra.app.R;

/**
 * An image button that writes its word (android:text, in android:textColor, white unless given)
 * over its image, so a button whose image is a plain placeholder says what it does. The word is
 * part of the view: it shows and hides with the button, and only while the button has an image or
 * a background. Unless the layout fixes a size, the view then grows to hold the word.
 */
public class LabelImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String word;
    private final int margin;

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelImageView);
        CharSequence text = a.getText(R.styleable.LabelImageView_android_text);
        word = text != null ? text.toString() : "";
        paint.setColor(a.getColor(R.styleable.LabelImageView_android_textColor, Color.WHITE));
        a.recycle();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!hasImage()) {
            return;
        }
        int width = Math.max(getMeasuredWidth(), Math.round(paint.measureText(word)) + 2 * margin + getPaddingLeft() + getPaddingRight());
        int height = Math.max(getMeasuredHeight(), Math.round(paint.descent() - paint.ascent()) + 2 * margin + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasImage()) {
            canvas.drawText(word, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }

    private boolean hasImage() {
        return getDrawable() != null || getBackground() != null;
    }
}
