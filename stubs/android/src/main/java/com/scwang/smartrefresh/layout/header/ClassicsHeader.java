/*
 * Shows a fixed English line of text only, where the library's header also draws an arrow, a
 * progress image and the last update time, and takes its texts from string resources.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a header for the 2.x kernel that shows
 * one line of text telling the refresh state.
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {

    protected TextView mTitleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setPadding(0, padding, 0, padding);
        mTitleText.setText("Pull down to refresh");
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            mTitleText.setText("Pull down to refresh");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            mTitleText.setText("Release to refresh");
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            mTitleText.setText("Refreshing...");
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? "Refresh finished" : "Refresh failed");
        return super.onFinish(refreshLayout, success);
    }
}
