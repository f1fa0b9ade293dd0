/*
 * Carries a num string and a list of InvBean entries. Each entry has ten String fields, and every
 * value is stored as text, including numeric ones such as pac or err. Callers therefore parse a
 * value before comparing or calculating with it.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.util.List;

/**
 * num is kept apart from the list and never checked against it, so num may differ from
 * getInv().size(). getInv returns null when the list was never set.
 */
public class InvInfoBean implements BaseBean {
    /**
     * num : 3
     * inv : [{"isn":"3005011","add":"01","pac":"600","etd":"200","eto":"3000","err":"0","msw":"3","ssw":"4","hsw":"70","tsw":"60"}]
     */

    private String num;
    private List<InvBean> inv;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<InvBean> getInv() {
        return inv;
    }

    public void setInv(List<InvBean> inv) {
        this.inv = inv;
    }

    public static class InvBean {
        /**
         * isn : 3005011
         * add : 01
         * pac : 600
         * etd : 200
         * eto : 3000
         * err : 0
         * msw : 3
         * ssw : 4
         * hsw : 70
         * tsw : 60
         */

        private String isn;
        /**
         * add is kept as text, so leading zeros survive: the sample "01" stays "01", while
         * Integer.parseInt would turn it into 1.
         */
        private String add;
        /**
         * Integer.parseInt("600") gives 600, but parsing a non-numeric or null value here throws
         * NumberFormatException. Values should be checked before they are parsed.
         */
        private String pac;
        private String etd;
        private String eto;
        private String err;
        private String msw;
        private String ssw;
        private String hsw;
        private String tsw;

        /**
         * Every InvBean accessor reads or writes its field directly, with no trimming or
         * validation.
         */
        public String getIsn() {
            return isn;
        }

        public void setIsn(String isn) {
            this.isn = isn;
        }

        public String getAdd() {
            return add;
        }

        public void setAdd(String add) {
            this.add = add;
        }

        public String getPac() {
            return pac;
        }

        public void setPac(String pac) {
            this.pac = pac;
        }

        public String getEtd() {
            return etd;
        }

        public void setEtd(String etd) {
            this.etd = etd;
        }

        public String getEto() {
            return eto;
        }

        public void setEto(String eto) {
            this.eto = eto;
        }

        public String getErr() {
            return err;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public String getMsw() {
            return msw;
        }

        public void setMsw(String msw) {
            this.msw = msw;
        }

        public String getSsw() {
            return ssw;
        }

        public void setSsw(String ssw) {
            this.ssw = ssw;
        }

        public String getHsw() {
            return hsw;
        }

        public void setHsw(String hsw) {
            this.hsw = hsw;
        }

        public String getTsw() {
            return tsw;
        }

        public void setTsw(String tsw) {
            this.tsw = tsw;
        }
    }
}
