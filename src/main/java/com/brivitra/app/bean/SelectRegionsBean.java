/*
 * Holds one chosen region as a code plus a display name, with plain accessors. It implements
 * Serializable, so a whole instance can be serialized as it is.
 */
package com.brivitra.app.bean;

import java.io.Serializable;

/**
 * 选中的国家或省
 */
public class SelectRegionsBean implements Serializable {
    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
