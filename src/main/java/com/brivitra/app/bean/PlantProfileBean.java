/*
 * Station profile response: one data object of String fields. It holds region and timezone codes
 * and two permission strings, next to the station values that also appear in CreateRequestBean.
 */
package com.brivitra.app.bean;

/**
 * 电站档案，国家、省、时区都是代码。isprofile / isdevice 为 "0" 时没有修改电站 / 管理设备的权限。
 */
public class PlantProfileBean {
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
        private String name;
        private String country;
        private String province;
        private String city;
        /**
         * Named totalPower here but totalpower in CreateRequestBean and PlantInfoBean, so copying
         * needs explicit getter and setter pairs.
         */
        private String totalPower;
        /**
         * There is no imgStr here: the picture comes back as url, while CreateRequestBean carries
         * it in imgStr.
         */
        private String url;
        private String area;
        private String money;
        private String gainxs;
        /**
         * Named timeZone here but timezone in CreateRequestBean, so this value is copied with an
         * explicit call, not by matching names.
         */
        private String timeZone;
        private String wkey;
        /**
         * jd and wd match CreateRequestBean's String fields by name and type, so they copy across
         * without conversion.
         */
        private String jd;
        private String wd;
        /**
         * Only "0" denies the right, and "0".equals(isprofile) is false for null. A missing value
         * is therefore not read as a denial under that test.
         */
        private String isprofile;
        /**
         * Follows the same "0" rule as isprofile, including its null case, but for managing
         * devices.
         */
        private String isdevice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(String totalPower) {
            this.totalPower = totalPower;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getGainxs() {
            return gainxs;
        }

        public void setGainxs(String gainxs) {
            this.gainxs = gainxs;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getWkey() {
            return wkey;
        }

        public void setWkey(String wkey) {
            this.wkey = wkey;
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

        public String getIsprofile() {
            return isprofile;
        }

        public void setIsprofile(String isprofile) {
            this.isprofile = isprofile;
        }

        public String getIsdevice() {
            return isdevice;
        }

        public void setIsdevice(String isdevice) {
            this.isdevice = isdevice;
        }
    }
}
