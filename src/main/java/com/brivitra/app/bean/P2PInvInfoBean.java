/*
 * Groups a num value with a list of InvBean entries, each a mutable bean of ten String fields. The
 * outer bean and each entry only store and return what their setters receive; nothing ties num to
 * the size of inv, and nothing here fills or reads the list.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.util.List;

public class P2PInvInfoBean implements BaseBean{

    /**
     * num is a String, not a count taken from inv, so it can disagree with inv.size() when the two
     * are set separately.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getInv(); passing null leaves inv null.
     */
    public void setInv(List<InvBean> inv) {
        this.inv = inv;
    }

    /**
     * Every field is a String and starts null; pac, etd and eto are kept as text, so any
     * arithmetic on them needs parsing by the caller.
     */
    public static class InvBean {

        private String isn;
        private String add;
        private String pac;
        private String etd;
        private String eto;
        private String err;
        private String msw;
        private String ssw;
        private String hsw;
        private String tsw;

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
