/*
 * Wraps a list of firmware-version rows, each a mutable holder whose fields are all Strings.
 * Ordering versions therefore needs the caller to parse them, because a plain text compare puts
 * "10" before "9".
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 设备固件版本。逆变器按 type（Master/Slave/Safety）各一条，带当前版本 curver 和最新版本 latestver；
 * 采集器只有一条，最新版本在 version。path 和 filenames 随升级命令发回。
 */
public class CheckVersionBean {
    /**
     * Stays null until setData is called, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String curver;
        private String latestver;
        /**
         * For the collector row, read this field instead of latestver, since the two rows keep the
         * newest version in different fields.
         */
        private String version;
        private String remark;
        /**
         * Both path and filenames are opaque Strings with no checks. Whatever arrives here is what
         * gets echoed back.
         */
        private String path;
        private String filenames;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCurver() {
            return curver;
        }

        public void setCurver(String curver) {
            this.curver = curver;
        }

        public String getLatestver() {
            return latestver;
        }

        public void setLatestver(String latestver) {
            this.latestver = latestver;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFilenames() {
            return filenames;
        }

        public void setFilenames(String filenames) {
            this.filenames = filenames;
        }
    }
}
