/*
 * Keeps a static stack of live activities shared by the whole process. BaseActivity pushes itself
 * in onCreate and removes itself in onDestroy, so currentActivity is the most recently created
 * activity that is still alive.
 */
package com.brivitra.app.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈。
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the activity from wherever it sits in the stack, not only from the top, because
        // activities can be destroyed in any order.
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）Activity，栈为空时返回 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
