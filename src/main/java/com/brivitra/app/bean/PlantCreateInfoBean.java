/*
 * Response envelope for station-creation defaults: a status code and message at the top level, and
 * a data object of String fields. Several values come as a plain field plus a parallel ...str
 * field, e.g. country and countrystr.
 */
package com.brivitra.app.bean;

/**
 * 按经纬度给出的建站默认值：国家、省、城市、时区、货币和电价
 */
public class PlantCreateInfoBean {
    /**
     * An int that stays 0 when never set, so a missing code and a real 0 can't be told apart.
     */
    private int status_code;
    private String status_msg;
    /**
     * Null until set, so check it before reading any default.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String country;
        /**
         * CreateRequestBean has only country, with no countrystr, so only one field of each pair
         * can be copied across. province and provincestr, and money and moneystr, split the same
         * way.
         */
        private String countrystr;
        private String province;
        private String provincestr;
        /**
         * city has no paired ...str field, unlike country and province.
         */
        private String city;
        private String timezone;
        /**
         * timezone and wkey have matching fields in CreateRequestBean, but daylight and
         * timezoneStr have no slot there.
         */
        private String timezoneStr;
        private String wkey;
        /**
         * A String, not a boolean, so testing it is a text comparison, and a null value must be
         * handled first.
         */
        private String daylight;
        private String money;
        private String moneystr;
        /**
         * gainxs and money match CreateRequestBean's gainxs and money by name and type, so they
         * can be copied across without conversion.
         */
        private String gainxs;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountrystr() {
            return countrystr;
        }

        public void setCountrystr(String countrystr) {
            this.countrystr = countrystr;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvincestr() {
            return provincestr;
        }

        public void setProvincestr(String provincestr) {
            this.provincestr = provincestr;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getTimezoneStr() {
            return timezoneStr;
        }

        public void setTimezoneStr(String timezoneStr) {
            this.timezoneStr = timezoneStr;
        }

        public String getWkey() {
            return wkey;
        }

        public void setWkey(String wkey) {
            this.wkey = wkey;
        }

        public String getDaylight() {
            return daylight;
        }

        public void setDaylight(String daylight) {
            this.daylight = daylight;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoneystr() {
            return moneystr;
        }

        public void setMoneystr(String moneystr) {
            this.moneystr = moneystr;
        }

        public String getGainxs() {
            return gainxs;
        }

        public void setGainxs(String gainxs) {
            this.gainxs = gainxs;
        }
    }
}
