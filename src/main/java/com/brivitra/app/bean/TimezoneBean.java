/*
 * Maps a timezone list reply: data wraps a list of entries, each holding an id, display text and
 * the three codes described in the class comment. Only the list entries implement Serializable and
 * the outer wrappers do not, so a single entry can be serialized on its own but the whole reply
 * cannot.
 */
package com.brivitra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 时区：context 显示文字，val1 时区编号，val2 时区键，ex1 为 "1" 表示该时区有夏令时
 */
public class TimezoneBean {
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

        /**
         * Serializable so one chosen zone can be handed on whole. All of its fields are strings,
         * so serialization needs nothing more.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String context;
            private String val1;
            private String val2;
            /**
             * A text flag, not a number. Per the class comment, the exact value "1" marks a zone
             * with daylight saving time.
             */
            private String ex1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getVal1() {
                return val1;
            }

            public void setVal1(String val1) {
                this.val1 = val1;
            }

            public String getVal2() {
                return val2;
            }

            public void setVal2(String val2) {
                this.val2 = val2;
            }

            public String getEx1() {
                return ex1;
            }

            public void setEx1(String ex1) {
                this.ex1 = ex1;
            }
        }
    }
}
