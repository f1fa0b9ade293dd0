/*
 * Response wrapper for inverter curves, nested three deep. data holds a list of series, each
 * series has a unit and a list of timed points, and each point holds a list of String values.
 */
package com.brivitra.app.bean;

import java.util.List;

/**
 * 逆变器一天的曲线。dataset 每个点的 value 按路数排列，如 PV1、PV2 或 A、B、C 相。
 */
public class InverterDetailBean {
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
            private String unit;
            /**
             * All points of one series share this unit.
             */
            private List<DatasetBean> dataset;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public List<DatasetBean> getDataset() {
                return dataset;
            }

            public void setDataset(List<DatasetBean> dataset) {
                this.dataset = dataset;
            }

            public static class DatasetBean {
                private String time;
                /**
                 * Index i in every point belongs to the same channel, so a PV2 chart reads
                 * value.get(1) from each point. A point with fewer entries than that index throws
                 * IndexOutOfBoundsException on the get.
                 */
                private List<String> value;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public List<String> getValue() {
                    return value;
                }

                public void setValue(List<String> value) {
                    this.value = value;
                }
            }
        }
    }
}
