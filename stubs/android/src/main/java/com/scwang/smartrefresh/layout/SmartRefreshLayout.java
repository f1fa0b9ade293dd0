package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x: the served 2.x kernel's SmartRefreshLayout under the 1.x
 * name. The 1.x listeners are 2.x listeners (see listener.OnRefreshListener), so refreshing,
 * loading more and finishing all run in the 2.x kernel, which hands this layout to them.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
