/*
 * Response wrapper for the group list. data holds rows with a server id and name, plus two local
 * booleans that client code sets on its own.
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 分组列表。select 和 noMore 只在本地使用：是否选中、是否是列表末尾的“未分组”。
 */
public class GroupListBean {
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
            /**
             * The id is a String, so matching a row against another id must use equals, not ==.
             */
            private String groupid;
            private String name;
            /**
             * Both flags default to false. Rows fresh from the response therefore start
             * unselected, and none is marked as the trailing ungrouped row until code sets it.
             */
            private boolean select;
            private boolean noMore;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isNoMore() {
                return noMore;
            }

            public void setNoMore(boolean noMore) {
                this.noMore = noMore;
            }
        }
    }
}
