/*
 * Shows a fixed English line of text only, with no arrow or progress image, where the library's
 * footer draws both and takes its texts from string resources.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a footer for the 2.x kernel that shows
 * one line of text telling the load-more state, or that there is no more data.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {

    protected TextView mTitleText;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setPadding(0, padding, 0, padding);
        mTitleText.setText("Pull up to load more");
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "No more data" : "Pull up to load more");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
            mTitleText.setText("Pull up to load more");
        } else if (newState == RefreshState.ReleaseToLoad) {
            mTitleText.setText("Release to load more");
        } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            mTitleText.setText("Loading...");
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) mTitleText.setText(success ? "Load finished" : "Load failed");
        return super.onFinish(refreshLayout, success);
    }
}
