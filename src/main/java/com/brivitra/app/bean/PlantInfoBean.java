/*
 * Station information response: one data object whose fields are all Strings, including the
 * capacity and coordinates. Any arithmetic or map placement needs parsing first, and a null field
 * must be handled before that parse.
 */
package com.brivitra.app.bean;

/**
 * 电站信息，国家、省、时区都是显示用的名称。ex1 是该时区是否有夏令时，customerflag 是是否启用夏令时。
 */
public class PlantInfoBean {
    /**
     * Null until set, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String stationname;
        private String country;
        private String province;
        private String city;
        /**
         * Kept as text in the server's format, so parse it before comparing dates.
         */
        private String startdt;
        /**
         * Named totalpower here but totalPower in PlantProfileBean. Code moving values between the
         * two beans has to map the names by hand.
         */
        private String totalpower;
        /**
         * Unlike MapPosBean's doubles, these are Strings. For example, "116.4" needs
         * Double.parseDouble first, and a blank string throws NumberFormatException.
         */
        private String jd;
        private String wd;
        private String gainxs;
        /**
         * Not interchangeable with PlantProfileBean's timeZone, which carries a code rather than a
         * name.
         */
        private String timezone;
        /**
         * Both ex1 and customerflag are Strings, not booleans, so tests on them are text
         * comparisons and a null value has to be handled first.
         */
        private String ex1;
        private String customerflag;

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStartdt() {
            return startdt;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public String getTotalpower() {
            return totalpower;
        }

        public void setTotalpower(String totalpower) {
            this.totalpower = totalpower;
        }

        public String getJd() {
            return jd;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public String getWd() {
            return wd;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public String getGainxs() {
            return gainxs;
        }

        public void setGainxs(String gainxs) {
            this.gainxs = gainxs;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getEx1() {
            return ex1;
        }

        public void setEx1(String ex1) {
            this.ex1 = ex1;
        }

        public String getCustomerflag() {
            return customerflag;
        }

        public void setCustomerflag(String customerflag) {
            this.customerflag = customerflag;
        }
    }
}
