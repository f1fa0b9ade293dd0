/*
 * Holds app-wide constants plus one mutable static flag. That flag is shared by every caller in
 * the process and is read and written without synchronization.
 */
package com.brivitra.app.constant;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

/**
 * 全局常量与状态
 */
public class Default {
    /**
     * 请求云端接口时传的语言
     */
    public static final String LOCAL_LANGUAGE = Utils.getString(R.string.language);
    /**
     * 删除电站是否已通过授权（已授权时不再要求短信验证码）
     */
    public static boolean isAuthorize = false;
    /**
     * 相位：超前 / 滞后
     */
    public static final String LEADING = "Leading";
    public static final String LAGGING = "Lagging";
}
