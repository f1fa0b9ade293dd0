/*
 * Wraps one private SharedPreferences file named brivitra behind a lazily created singleton.
 * Writes use apply, so each call returns at once while the commit happens in the background.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。getString 读取未保存的键时返回键名本身。
 */
public class SPUtil {

    private static SPUtil instance;

    private SPUtil() {
    }

    /**
     * synchronized makes sure the lazy creation happens only once, even if two threads call it
     * first at the same time.
     */
    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /**
     * 每次取当前应用的 SharedPreferences
     */
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("brivitra", Context.MODE_PRIVATE);
    }

    public void addString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void addBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Because the key doubles as the default, getString("name") on an unset key returns
        // "name".
        return sp().getString(key, key);
    }

    public boolean getBoolen(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void removeData(String key) {
        sp().edit().remove(key).apply();
    }
}
