/*
 * Holds a count string num and a list wif of entries, each a pair of Strings sid and srh, with
 * getters and setters and no logic.
 */
package com.brivitra.app.bean;

import java.util.List;

public class WifiListBean {

    /**
     * num is a String and is not checked against the size of wif.
     */
    private String num;
    private List<WifBean> wif;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<WifBean> getWif() {
        return wif;
    }

    public void setWif(List<WifBean> wif) {
        this.wif = wif;
    }

    public static class WifBean {

        private String sid;
        private String srh;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSrh() {
            return srh;
        }

        public void setSrh(String srh) {
            this.srh = srh;
        }
    }
}
