/*
 * Maps a weather reply: status_code and status_msg report the outcome, and data holds the icon
 * code and temperature as text. Until a setter runs, the code is 0 and the message and data are
 * null.
 */
package com.brivitra.app.bean;

/**
 * 当天天气：icon 天气代码，tmp 气温（℃）
 */
public class WeatherBean {
    /**
     * A primitive int that starts at 0, so an unset code can't be told apart from a reply that
     * sent 0.
     */
    private int status_code;
    private String status_msg;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String icon;
        private String tmp;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTmp() {
            return tmp;
        }

        public void setTmp(String tmp) {
            this.tmp = tmp;
        }
    }
}
