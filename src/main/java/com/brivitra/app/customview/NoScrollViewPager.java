/*
 * ViewPager whose swipe paging can be switched off. With noScroll set, both touch hooks return
 * false, so the pager neither intercepts nor consumes touches and pages change only through code.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭左右滑动的 ViewPager：setNoScroll(true) 后只能通过 setCurrentItem 切换页面。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so a change takes effect from the next touch and can be toggled
     * at any time.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 禁止滑动时不处理触摸，交给父布局（外层 ScrollView 仍可上下滚动）
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止滑动时不拦截，子 View（图表）仍能收到点击
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
