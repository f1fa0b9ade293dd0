/*
 * Implements a list row that slides its first child left to reveal the second child, an action
 * area whose width sets the drag distance. ViewDragHelper captures drags, clamps positions and
 * settles the row open or closed, with computeScroll driving each animation frame. Opening
 * registers the row in SwipeLayoutSingleton, so a touch on any other row first closes the open one
 * and is consumed. The layout expects at least two children, read after inflation.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends LinearLayout {
    private View contentView;
    private View actionView;
    private boolean isOpen;
    private ViewDragHelper viewDragHelper;
    /**
     * Width of the action view, refreshed on each measure; the open position of the content view
     * is minus this value.
     */
    private int dragDistance;
    /**
     * Fling threshold compared against ViewDragHelper's release velocity, in pixels per second.
     */
    private final double AUTO_OPEN_SPEED_LIMIT = 50.0;
    private float originalX;
    /**
     * Left edge last reported while dragging, negative when the content is shifted left; onLayout
     * uses it to keep the drag offset.
     */
    private int draggedX;
    /**
     * Set once the finger has moved more than 5 px horizontally since DOWN, which suppresses the
     * row click on UP.
     */
    private boolean isMove = false;
    private boolean isLockMove = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isOpen = false;
        viewDragHelper = ViewDragHelper.create(this, new DragHelperCallback());
    }

    /**
     * 重置dragged开关
     */
    public void re() {
        draggedX = 0;
    }


    private MyOnClickListener mMyOnClickListener;

    public interface MyOnClickListener {
        void onClick(View view);
    }

    /**
     * 添加item普通点击事件
     */
    public void setMyOnClickListener(MyOnClickListener myOnClick) {
        mMyOnClickListener = myOnClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        actionView = getChildAt(1);

        // While the row is open and not locked, a DOWN on the content closes it and is consumed,
        // so the content's own click does not fire.
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!isLockMove && isOpen && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    close();
                    return true;

                } else {
                    return false;
                }

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dragDistance = actionView.getMeasuredWidth();

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After a drag, a normal LinearLayout pass would put the children back at their undragged
        // spots. Instead, the action view keeps its current x and stretches to the right edge, and
        // the content view is not re-laid out.
        if (draggedX >= 0) {
            super.onLayout(changed, l, t, r, b);
        } else {
            actionView.layout((int) actionView.getX(), actionView.getTop(), getMeasuredWidth(), actionView.getTop() + actionView.getMeasuredHeight());
        }

    }

    public void open() {
        // Starts a settle animation that computeScroll continues frame by frame. isOpen is set
        // before the animation finishes.
        viewDragHelper.smoothSlideViewTo(contentView, -dragDistance, 0);
        ViewCompat.postInvalidateOnAnimation(this);
        SwipeLayoutSingleton.getInstance().setViewCache(this);
        isOpen = true;
    }

    public void close() {
        viewDragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
        // The shared reference is cleared only if it points at this row, so closing some other row
        // does not forget the one that is open.
        if (SwipeLayoutSingleton.getInstance().getViewCache() == this) {
            SwipeLayoutSingleton.getInstance().clean();
        }
        isOpen = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (viewDragHelper.shouldInterceptTouchEvent(motionEvent)) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                originalX = motionEvent.getX();
                // A DOWN while another row is open closes that row and returns false. That touch
                // does nothing else, and this row gets no further events of the gesture.
                if (SwipeLayoutSingleton.getInstance().getViewCache() != null && SwipeLayoutSingleton.getInstance().getViewCache() != this) {
                    SwipeLayoutSingleton.getInstance().getViewCache().close();
                    SwipeLayoutSingleton.getInstance().clean();
                    return false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // When locked, moves are swallowed before they reach the children or the drag
                // helper.
                if (isLockMove) {
                    return true;
                }
                if (Math.abs(motionEvent.getX() - originalX) > 5) {
                    isMove = true;
                } else {
                    isMove = false;
                }

                break;
            case MotionEvent.ACTION_UP:
                // A tap counts as a click only when the row is closed and the finger stayed within
                // 5 px horizontally.
                if (!isOpen && !isMove) {
                    if (mMyOnClickListener != null) {
                        mMyOnClickListener.onClick(this);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(motionEvent);

    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Feeds every touch to the drag helper so a drag it intercepted can proceed.
        viewDragHelper.processTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the settle animation one step and reports whether it is still
        // running; the loop stops when it returns false.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Any child except the action view can be captured, so drags in practice move the
            // content view.
            return view != actionView || view == contentView;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            draggedX = left;
            if (changedView == contentView) {
                // The other view is shifted by the same dx so both slide together. A GONE action
                // view is made visible on the first movement.
                actionView.offsetLeftAndRight(dx);
            } else {
                contentView.offsetLeftAndRight(dx);
            }
            if (actionView.getVisibility() == View.GONE) {
                actionView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == contentView) {
                // Keeps the content between fully open and closed. For example, with a drag
                // distance of 200 and no padding, -350 clamps to -200 and +30 clamps to 0.
                return Math.min(Math.max(-getPaddingLeft() - dragDistance, left), 0);
            } else {
                final int minLeft = contentView.getMeasuredWidth() + getPaddingLeft() - dragDistance;
                final int maxLeft = contentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                return Math.min(Math.max(left, minLeft), maxLeft);
            }

        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper intercept horizontal drags that start over
            // clickable children.
            return dragDistance;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            boolean isOpen = false;

            // A fling wins over position: a right fling faster than 50 closes and a left fling
            // opens. Otherwise the half-way rule applies. For example, with a drag distance of
            // 200, release at -120 opens because -120 <= -100, and release at -80 closes.
            if (xvel > AUTO_OPEN_SPEED_LIMIT) {
                isOpen = false;
            } else if (xvel < -AUTO_OPEN_SPEED_LIMIT) {
                isOpen = true;
                SwipeLayoutSingleton.getInstance().setViewCache(SwipeLayout.this);
            } else if (draggedX <= -dragDistance / 2) {
                isOpen = true;
                SwipeLayoutSingleton.getInstance().setViewCache(SwipeLayout.this);
            } else if (draggedX > -dragDistance / 2) {
                isOpen = false;
            }


            // The local flag shadows the field, so the decision is copied over explicitly before
            // the singleton is tidied.
            SwipeLayout.this.isOpen = isOpen;
            if (!isOpen && SwipeLayoutSingleton.getInstance().getViewCache() == SwipeLayout.this) {
                SwipeLayoutSingleton.getInstance().clean();
            }
            int finalLeft = isOpen ? -dragDistance : 0;
            viewDragHelper.smoothSlideViewTo(contentView, finalLeft, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setLockMove(boolean lockMove) {
        isLockMove = lockMove;
    }
}
