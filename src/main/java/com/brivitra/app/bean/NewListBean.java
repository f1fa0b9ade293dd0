/*
 * Response wrapper for news. data holds newsList, and each item is a mutable holder of three
 * upper-case-named Strings.
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 新闻列表
 */
public class NewListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<NewsListBean> newsList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean {
            /**
             * The field and accessor names keep the upper-case form, e.g. getTITLE rather than
             * getTitle. Renaming them changes the accessor names that other code calls.
             */
            private String TITLE;
            private String CONTENT;
            /**
             * A String, not a loaded image, so fetching the picture is left to the caller.
             */
            private String IMG;

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }
        }
    }
}
