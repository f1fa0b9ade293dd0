/*
 * Maps a fixed set of server error codes to localized string resources through a lazily created
 * singleton. Codes 10001 to 10007 and 20007 get their own resource. Any other key, or a resource
 * that StringUtils.isEmpty treats as empty, yields the generic connect_failed string instead.
 */
package com.brivitra.app.https;

import com.brivitra.app.R;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;

public class HttpCode {
    private static volatile HttpCode instance;

    public static HttpCode getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (HttpCode.class) {
                if (instance == null) {
                    instance = new HttpCode();
                }
            }
        }
        return instance;
    }

    /**
     * 得到错误码信息
     * @param key 错误码
     * @return 错误码信息
     */
    public String getErrorMsg(String key) {
        String msg = "";
        // A switch on a String throws NullPointerException for a null key, so callers must pass a
        // non-null code.
        switch (key) {
            case "10001":
                msg = Utils.getString(R.string.errorcode_10001);
                break;
            case "10002":
                msg = Utils.getString(R.string.errorcode_10002);
                break;
            case "10003":
                msg = Utils.getString(R.string.errorcode_10003);
                break;
            case "10004":
                msg = Utils.getString(R.string.errorcode_10004);
                break;
            case "10005":
                msg = Utils.getString(R.string.errorcode_10005);
                break;
            case "10006":
                msg = Utils.getString(R.string.errorcode_10006);
                break;
            case "10007":
                msg = Utils.getString(R.string.errorcode_10007);
                break;
            case "20007":
                msg = Utils.getString(R.string.errorcode_20007);
                break;
        }
        // For example, key "30000" matches no case, so msg stays empty and connect_failed is
        // returned.
        if (StringUtils.isEmpty(msg)) {
            return Utils.getString(R.string.connect_failed);
        }
        return msg;
    }
}
