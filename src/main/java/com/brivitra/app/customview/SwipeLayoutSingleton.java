/*
 * Holds at most one reference, the swipe row most recently opened, shared by every SwipeLayout so
 * an open row can be closed from another. It is created lazily with double-checked locking on a
 * volatile field.
 */
package com.brivitra.app.customview;

public class SwipeLayoutSingleton {
    private static volatile SwipeLayoutSingleton mInstance;

    private SwipeLayout viewCache;

    public static SwipeLayoutSingleton getInstance() {
        if (mInstance == null) {
            synchronized (SwipeLayoutSingleton.class) {
                if (mInstance == null) {
                    mInstance = new SwipeLayoutSingleton();
                }
            }
        }
        return mInstance;
    }

    public SwipeLayout getViewCache() {
        return viewCache;
    }

    public void setViewCache(SwipeLayout viewCache) {
        this.viewCache = viewCache;
    }

    /**
     * Called only after a close, so the next DOWN on any row is not treated as closing another.
     */
    public void clean() {
        this.viewCache = null;
    }
}
