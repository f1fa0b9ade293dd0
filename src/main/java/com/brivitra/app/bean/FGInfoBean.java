/*
 * Full response envelope for the 4G module query: a status code and message at the top level, and
 * a data object of mutable String fields. Only this bean and PlantCreateInfoBean keep the status
 * alongside the payload.
 */
package com.brivitra.app.bean;

/**
 * 4G 模块信息：卡号、信号、流量（MB）和到期日
 */
public class FGInfoBean {
    /**
     * An int that stays 0 when never set, so a missing code and a real 0 look the same.
     */
    private int status_code;
    private String status_msg;
    /**
     * Stays null when never set, so read the status first and null-check this before use.
     */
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
        private String devno;
        private String iccid;
        private String imei;
        private String operator;
        /**
         * signal and both flow values are Strings, so the caller parses them. For example,
         * flowTotal "1024" minus flowUsed "300.5" gives 723.5 MB remaining.
         */
        private String signal;
        private String flowUsed;
        private String flowTotal;
        /**
         * Kept as text in whatever date form the server sends, so parse it before comparing dates.
         */
        private String expireDate;

        public String getDevno() {
            return devno;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getSignal() {
            return signal;
        }

        public void setSignal(String signal) {
            this.signal = signal;
        }

        public String getFlowUsed() {
            return flowUsed;
        }

        public void setFlowUsed(String flowUsed) {
            this.flowUsed = flowUsed;
        }

        public String getFlowTotal() {
            return flowTotal;
        }

        public void setFlowTotal(String flowTotal) {
            this.flowTotal = flowTotal;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }
    }
}
