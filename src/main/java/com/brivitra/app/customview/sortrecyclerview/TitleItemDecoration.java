/*
 * Draws letter headers over a RecyclerView laid out by a LinearLayoutManager. getItemOffsets
 * reserves a header-high gap above each group's first item, onDraw paints that header into the
 * gap, and onDrawOver paints a pinned header for the first visible item at the top. All three read
 * the list given to setData, which must match the adapter's order and be sorted so that equal
 * letters sit together.
 */
package com.brivitra.app.customview.sortrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

import java.util.List;

/**
 * 字母分组标题：每组第一项上方画出该组的首字母，列表顶部固定显示当前第一项所在组的字母（悬停）。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private List<? extends SortModel> mData;
    private Paint mPaint;
    private Rect mBounds;
    private int mTitleHeight;
    private int mPaddingLeft;

    public TitleItemDecoration(Context context) {
        // 30dp in pixels, truncated to an int. It serves as both the reserved gap and the header
        // height, and half of it is the text inset.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = mTitleHeight / 2;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mBounds = new Rect();
    }

    /**
     * Does not refresh the list. Offsets are recomputed only on the next layout, so a new list
     * shows its headers after that layout.
     */
    public void setData(List<? extends SortModel> data) {
        this.mData = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (hasTitle(position)) {
                // The header fills the reserved gap directly above the child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, mData.get(position).getLetters());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Cast without a check, so the layout manager must be a LinearLayoutManager.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || mData == null || position >= mData.size()) {
            return;
        }
        // Drawn at the top padding over the items, so as the list scrolls the pinned header covers
        // the first item's own header.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop(), mData.get(position).getLetters());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasTitle(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * 每组的第一项（第 0 项或首字母与上一项不同）带标题
     */
    private boolean hasTitle(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        // A group start is found by comparing each item's letters with the item before it, so the
        // letters A, A, B give headers at positions 0 and 2.
        return position == 0 || !mData.get(position).getLetters().equals(mData.get(position - 1).getLetters());
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letters) {
        mPaint.setColor(Utils.getColor(R.color.bg_grey));
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(Utils.getColor(R.color.text_color));
        mPaint.getTextBounds(letters, 0, letters.length(), mBounds);
        // The baseline sits at the header's middle plus half the text-bounds height, which centres
        // capital letters vertically.
        c.drawText(letters, left + mPaddingLeft, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
