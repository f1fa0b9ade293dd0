package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the 1.x name of the served 2.x kernel's
 * interface (finishRefresh, finishLoadMore, setNoMoreData ... all come from it).
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
