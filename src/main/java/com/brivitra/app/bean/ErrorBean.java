/*
 * Models a response made of a status code, a time value, a status message and a list of error
 * entries. Each entry holds a code, a context text, an isno id string, a message type and an
 * occurrence date. All values pass through plain accessors with no checks.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.util.List;

/**
 * data stays null until setData is called. Callers must tell a missing list apart from an empty
 * one before looping.
 */
public class ErrorBean implements BaseBean {
    /**
     * data : [{"err_code":0,"context":"String"},{"err_code":0,"context":"String"}]
     * status_code : 0
     * time : 0
     * status_msg : String
     */

    private int status_code;
    private long time;
    private String status_msg;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * err_code : 0
         * context : String
         * isno : 错误流水id
         * msgtype : 类型
         * occdt : 发生日期
         */

        private int err_code;
        private String context;
        /**
         * isno and occdt are Strings, so no id or date parsing happens here. The date text is
         * returned exactly as it was set.
         */
        private String isno;
        /**
         * msgtype is an int that defaults to 0, like err_code, so an unset type reads as 0.
         */
        private int msgtype;
        private String occdt;


        public String getIsno() {
            return isno;
        }

        public void setIsno(String isno) {
            this.isno = isno;
        }

        public String getOccdt() {
            return occdt;
        }

        public void setOccdt(String occdt) {
            this.occdt = occdt;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public int getErr_code() {
            return err_code;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
