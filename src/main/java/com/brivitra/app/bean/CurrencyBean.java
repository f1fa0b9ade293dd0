/*
 * Response wrapper for the currency list. data holds a list of rows, and each row is a mutable
 * holder with an int val1 alongside two Strings.
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 货币单位：val2 是提交给服务器的货币代码，context 是显示的文字
 */
public class CurrencyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int val1;
            /**
             * Unlike the int codes in CountryBean, the code sent to the server is this String. It
             * is stored and submitted as text, with no conversion.
             */
            private String val2;
            private String context;

            public int getVal1() {
                return val1;
            }

            public void setVal1(int val1) {
                this.val1 = val1;
            }

            public String getVal2() {
                return val2;
            }

            public void setVal2(String val2) {
                this.val2 = val2;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
