/*
 * Response wrapper for region lists. data holds a list of rows, and each row extends SortModel,
 * inheriting what it holds. Each row adds two integer codes whose meaning depends on the list
 * level.
 */
package com.brivitra.app.bean;

import com.brivitra.app.customview.sortrecyclerview.SortModel;

import java.util.List;

/**
 * 国家、省、市列表共用。国家：val1 是国家代码（同国际区号）；省：val1 是所属国家，val2 是省代码；
 * 市：val1 是市代码，val2 是所属省。letters 是排序用的首字母，本地算出。
 */
public class CountryBean {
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

        public static class ListBean extends SortModel {
            /**
             * Both codes are ints that stay 0 when never set, so a zero cannot be told apart from
             * a missing value.
             */
            private int val1;
            private int val2;

            public int getVal1() {
                return val1;
            }

            public void setVal1(int val1) {
                this.val1 = val1;
            }

            public int getVal2() {
                return val2;
            }

            public void setVal2(int val2) {
                this.val2 = val2;
            }
        }
    }
}
