/*
 * Response wrapper holding an ArrayList of station positions, each with an id, a name and two
 * double coordinates.
 */
package com.brivitra.app.bean;

import java.util.ArrayList;

/**
 * 地图上的电站位置，jd 经度，wd 纬度
 */
public class MapPosBean {
    /**
     * Typed as ArrayList rather than List, so setData only accepts an ArrayList.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String stationname;
        /**
         * Doubles default to 0.0, so a station never given coordinates reads as longitude 0,
         * latitude 0 rather than as missing.
         */
        private double jd;
        private double wd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public double getJd() {
            return jd;
        }

        public void setJd(double jd) {
            this.jd = jd;
        }

        public double getWd() {
            return wd;
        }

        public void setWd(double wd) {
            this.wd = wd;
        }
    }
}
