/*
 * Holds status_code, status_msg and time with a nested DataBean, and DataBean holds a flat set of
 * values, units and text for one record. Both classes are plain mutable beans: each getter returns
 * its field and each setter overwrites it, with no checks, conversions or derived fields. Numbers
 * are held as double, int or String, and each value keeps whatever type its field declares, so
 * changing a type means updating the field, its getter and its setter together.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

public class PlantDetailBean implements BaseBean {

    /**
     * data stays null until setData runs, so callers must check it before calling any DataBean
     * getter.
     */
    private DataBean data;
    /**
     * status_code reads 0 when never set; the class itself gives no meaning to any code value.
     */
    private int status_code;
    /**
     * time is a long, so it holds values past the int limit of 2,147,483,647; for example
     * 3,000,000,000 fits here but would not fit an int field.
     */
    private long time;
    private String status_msg;

    /**
     * Returns the same DataBean instance that was set, not a copy, so changes made through it
     * affect this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * status_msg is returned exactly as stored and may be null; no text is built from status_code.
     */
    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    /**
     * DataBean declares no constructor, so every double and int field starts at 0 and every String
     * at null until its setter runs.
     */
    public static class DataBean {

        /**
         * The unit fields, such as cO2ValueUnit, etodayUnit and powerUnit, are separate Strings;
         * nothing in the class links a unit to its value, so updating one never updates the other.
         */
        private String cO2ValueUnit;
        private String country;
        private String province;
        private String city;
        /**
         * jd and wd are doubles stored as given, with no range check on either.
         */
        private double jd;
        private double wd;
        private double todayInval;
        private double todayCO2Value;
        private String etodayUnit;
        private String powerUnit;
        private double etoday;
        private double etotal;
        /**
         * aveEtotayCurrMonth is an int, unlike the double etoday and etotal, so it holds only
         * whole numbers; storing a fraction needs the field and both accessors changed to double.
         */
        private int aveEtotayCurrMonth;
        /**
         * pmuTotalNum, invOnlineNum, pmuOnlineNum and invTotalNum are Strings, so comparing or
         * adding them needs parsing first; compared as text, "10" sorts before "9" because '1' is
         * below '9'.
         */
        private String pmuTotalNum;
        private double inval;
        private String rightStr;
        private String etotalCurrYearUnit;
        /**
         * startdt, ludt and newEvent are kept as raw text; nothing here parses them.
         */
        private String startdt;
        private String iconURL;
        private String id;
        private double power;
        /**
         * state is an int and status a String, and the class keeps them independent: setting one
         * leaves the other unchanged.
         */
        private int state;
        private String emonthUnit;
        private int etotalPrevyear;
        /**
         * aveEtodayCurrMonthUnit and aveEtodayPrevMonthUnit are Strings while aveEtodayPrevMonth
         * is an int; each number and its unit are set by separate calls.
         */
        private String aveEtodayCurrMonthUnit;
        private int aveEtodayPrevMonth;
        private double totalpower;
        private String invOnlineNum;
        /**
         * roleId reads 0 when never set, which cannot be told apart from a stored 0.
         */
        private int roleId;
        private String aveEtodayPrevMonthUnit;
        private String invalUnit;
        private String pmuOnlineNum;
        private String etotalPrevyearUnit;
        private String invTotalNum;
        private String ludt;
        /**
         * emonth, emonthPrev, etotalCurrYear and etotalPrevyear are ints, so they hold only whole
         * numbers; any arithmetic mixing them with etoday or etotal is carried out in double.
         */
        private int emonthPrev;
        private String newEvent;
        private String etotalUnit;
        private int etotalCurrYear;
        private int emonth;
        private String name;
        private double cO2Value;
        private String emonthPrevUnit;
        private String status;

        /**
         * Under the JavaBeans naming rule, this getter and setCO2ValueUnit expose a property named
         * CO2ValueUnit because its first two letters are capitals, while the field is named
         * cO2ValueUnit; code that binds by accessor and code that binds by field therefore see
         * different names.
         */
        public String getCO2ValueUnit() {
            return cO2ValueUnit;
        }

        public void setCO2ValueUnit(String cO2ValueUnit) {
            this.cO2ValueUnit = cO2ValueUnit;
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

        public double getTodayInval() {
            return todayInval;
        }

        public void setTodayInval(double todayInval) {
            this.todayInval = todayInval;
        }

        public double getTodayCO2Value() {
            return todayCO2Value;
        }

        public void setTodayCO2Value(double todayCO2Value) {
            this.todayCO2Value = todayCO2Value;
        }

        public String getEtodayUnit() {
            return etodayUnit;
        }

        public void setEtodayUnit(String etodayUnit) {
            this.etodayUnit = etodayUnit;
        }

        public String getPowerUnit() {
            return powerUnit;
        }

        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public double getEtoday() {
            return etoday;
        }

        public void setEtoday(double etoday) {
            this.etoday = etoday;
        }

        public double getEtotal() {
            return etotal;
        }

        public void setEtotal(double etotal) {
            this.etotal = etotal;
        }

        /**
         * The accessor name keeps the field's spelling aveEtotayCurrMonth, so any code that binds
         * by name must use it exactly.
         */
        public int getAveEtotayCurrMonth() {
            return aveEtotayCurrMonth;
        }

        public void setAveEtotayCurrMonth(int aveEtotayCurrMonth) {
            this.aveEtotayCurrMonth = aveEtotayCurrMonth;
        }

        public String getPmuTotalNum() {
            return pmuTotalNum;
        }

        public void setPmuTotalNum(String pmuTotalNum) {
            this.pmuTotalNum = pmuTotalNum;
        }

        public double getInval() {
            return inval;
        }

        public void setInval(double inval) {
            this.inval = inval;
        }

        public String getRightStr() {
            return rightStr;
        }

        public void setRightStr(String rightStr) {
            this.rightStr = rightStr;
        }

        public String getEtotalCurrYearUnit() {
            return etotalCurrYearUnit;
        }

        public void setEtotalCurrYearUnit(String etotalCurrYearUnit) {
            this.etotalCurrYearUnit = etotalCurrYearUnit;
        }

        public String getStartdt() {
            return startdt;
        }

        public void setStartdt(String startdt) {
            this.startdt = startdt;
        }

        public String getIconURL() {
            return iconURL;
        }

        public void setIconURL(String iconURL) {
            this.iconURL = iconURL;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEmonthUnit() {
            return emonthUnit;
        }

        public void setEmonthUnit(String emonthUnit) {
            this.emonthUnit = emonthUnit;
        }

        public int getEtotalPrevyear() {
            return etotalPrevyear;
        }

        public void setEtotalPrevyear(int etotalPrevyear) {
            this.etotalPrevyear = etotalPrevyear;
        }

        public String getAveEtodayCurrMonthUnit() {
            return aveEtodayCurrMonthUnit;
        }

        public void setAveEtodayCurrMonthUnit(String aveEtodayCurrMonthUnit) {
            this.aveEtodayCurrMonthUnit = aveEtodayCurrMonthUnit;
        }

        public int getAveEtodayPrevMonth() {
            return aveEtodayPrevMonth;
        }

        public void setAveEtodayPrevMonth(int aveEtodayPrevMonth) {
            this.aveEtodayPrevMonth = aveEtodayPrevMonth;
        }

        /**
         * totalpower and power are separate doubles; neither is computed from the other here.
         */
        public double getTotalpower() {
            return totalpower;
        }

        public void setTotalpower(double totalpower) {
            this.totalpower = totalpower;
        }

        public String getInvOnlineNum() {
            return invOnlineNum;
        }

        public void setInvOnlineNum(String invOnlineNum) {
            this.invOnlineNum = invOnlineNum;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getAveEtodayPrevMonthUnit() {
            return aveEtodayPrevMonthUnit;
        }

        public void setAveEtodayPrevMonthUnit(String aveEtodayPrevMonthUnit) {
            this.aveEtodayPrevMonthUnit = aveEtodayPrevMonthUnit;
        }

        public String getInvalUnit() {
            return invalUnit;
        }

        public void setInvalUnit(String invalUnit) {
            this.invalUnit = invalUnit;
        }

        public String getPmuOnlineNum() {
            return pmuOnlineNum;
        }

        public void setPmuOnlineNum(String pmuOnlineNum) {
            this.pmuOnlineNum = pmuOnlineNum;
        }

        public String getEtotalPrevyearUnit() {
            return etotalPrevyearUnit;
        }

        public void setEtotalPrevyearUnit(String etotalPrevyearUnit) {
            this.etotalPrevyearUnit = etotalPrevyearUnit;
        }

        public String getInvTotalNum() {
            return invTotalNum;
        }

        public void setInvTotalNum(String invTotalNum) {
            this.invTotalNum = invTotalNum;
        }

        public String getLudt() {
            return ludt;
        }

        public void setLudt(String ludt) {
            this.ludt = ludt;
        }

        public int getEmonthPrev() {
            return emonthPrev;
        }

        public void setEmonthPrev(int emonthPrev) {
            this.emonthPrev = emonthPrev;
        }

        public String getNewEvent() {
            return newEvent;
        }

        public void setNewEvent(String newEvent) {
            this.newEvent = newEvent;
        }

        public String getEtotalUnit() {
            return etotalUnit;
        }

        public void setEtotalUnit(String etotalUnit) {
            this.etotalUnit = etotalUnit;
        }

        public int getEtotalCurrYear() {
            return etotalCurrYear;
        }

        public void setEtotalCurrYear(int etotalCurrYear) {
            this.etotalCurrYear = etotalCurrYear;
        }

        public int getEmonth() {
            return emonth;
        }

        public void setEmonth(int emonth) {
            this.emonth = emonth;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The same naming split applies here: the accessors expose CO2Value while the field is
         * cO2Value.
         */
        public double getCO2Value() {
            return cO2Value;
        }

        public void setCO2Value(double cO2Value) {
            this.cO2Value = cO2Value;
        }

        public String getEmonthPrevUnit() {
            return emonthPrevUnit;
        }

        public void setEmonthPrevUnit(String emonthPrevUnit) {
            this.emonthPrevUnit = emonthPrevUnit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
