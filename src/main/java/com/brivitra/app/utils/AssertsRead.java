/*
 * Serves text read from asset files through one lazily created shared instance. The two
 * no-argument getters read a JSON asset on their first call and keep the text in static fields.
 * The two-argument lookup parses the cached battery JSON again on every call to turn a factory
 * code and a model code into a label.
 */
package com.brivitra.app.utils;

import com.brivitra.app.application.MyApplication;
import com.brivitra.app.bean.MutliDictBean;
import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

public class AssertsRead {
    private static volatile AssertsRead instance;
    private static String batteryType;
    private static String meterType;
    private Map<String, Map<Integer, String>> mSafeCountryCode;

    public static AssertsRead getInstance() {
        if (instance == null) {
            synchronized (AssertsRead.class) {
                if (instance == null) {
                    instance = new AssertsRead();
                }
            }
        }
        return instance;
    }


    public String getBatteryType() {
        if (batteryType == null) {
            batteryType = FileUtils.getFromAssets(MyApplication.getContext(), "batterytype.json");
        }
        return batteryType;
    }

    public String getMeterType() {
        if (meterType == null) {
            meterType = FileUtils.getFromAssets(MyApplication.getContext(), "metertype.json");
        }
        return meterType;
    }

    /**
     * Compares each top-level value and each child value as strings against the decimal form of
     * factory and model. If several pairs match, the last one wins, and with no match the result
     * is the empty string. For example, factory 3 and model 12 need a bean value "3" that has a
     * child value "12".
     */
    public String getBatteryType(int factory, int model){
        List<MutliDictBean> batteryDict = JSON.parseArray(getBatteryType(), MutliDictBean.class);
        String text = "";
        for (MutliDictBean bean : batteryDict) {
            if (bean.child != null) {
                for (MutliDictBean.ChildBean childBean : bean.child) {
                    if (bean.value.equals(String.valueOf(factory)) && childBean.value.equals(String.valueOf(model))){
                        text = "厂家"+bean.key+"  型号"+childBean.key;
                    }
                }
            }
        }
        return text;
    }
}
