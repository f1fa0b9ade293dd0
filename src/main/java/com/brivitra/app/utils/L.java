/*
 * Static wrappers over android.util.Log that build tags by joining "api_sma" with a suffix, e.g.
 * request() logs at error level under "api_sma_request". e() is the exception: it logs at debug
 * level, under "api_sma" followed by "debug_sma".
 */
package com.brivitra.app.utils;

import android.util.Log;

public class L {
    private static final String TAG_API = "api_sma";
    private static final String TAG_DEBUG = "debug_sma";
    private static final String TAG_REQUEST = "_request";
    private static final String TAG_RESPONSE = "_response";
    private static final String TAG_PUSH = "_receiver--";

    public static void request(String str) {
        Log.e(TAG_API + TAG_REQUEST, str);
    }

    public static void response(String str) {
        Log.e(TAG_API + TAG_RESPONSE, str);
    }

    public static void e(String str) {
        Log.d(TAG_API + TAG_DEBUG, str);
    }

    public static void p(String str) {
        Log.e(TAG_API + TAG_PUSH, str);
    }
}
