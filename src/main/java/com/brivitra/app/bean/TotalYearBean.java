/*
 * Maps a yearly generation reply with the same shape as ThreeYearResult: one unit for the whole
 * set and a list of month and generation pairs. The two are separate classes, so a field change to
 * one reply does not carry over to the other.
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 电站一年每月的发电量，time 是 yyyy-MM
 */
public class TotalYearBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String unit;
        private List<ListBean> list;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String time;
            /**
             * Generation as text in the DataBean unit, so callers convert it themselves.
             */
            private String generation;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getGeneration() {
                return generation;
            }

            public void setGeneration(String generation) {
                this.generation = generation;
            }
        }
    }
}
