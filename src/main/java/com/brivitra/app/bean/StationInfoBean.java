/*
 * Holds a station list reply in three layers: an envelope with a status code, a status message, a
 * long time value and a DataBean; the DataBean with paging numbers and a list of ListBean rows;
 * and each ListBean with one station's figures and their unit strings. All the types are plain
 * field holders with a getter and setter per field, and no method checks or derives a value. The
 * only getter that changes what was stored is ListBean.getInvalUnit. Callers read the chain top
 * down, from getData to getList to each row, and any link can be null if it was never set.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults. A reply whose data was never set gives null from getData, while
 * status_code and time read as 0, the same as a real zero.
 */
public class StationInfoBean implements BaseBean {

    private DataBean data;
    /**
     * status_code and status_msg are kept as given; no method here interprets the code or checks
     * that it agrees with the message.
     */
    private int status_code;
    private long time;
    private String status_msg;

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

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    /**
     * Paging values are stored as given, and nothing here ties them together. For example, page 3,
     * pagesize 10 and totalcount 45 can sit beside a list of any length, and any page math is left
     * to callers.
     */
    public static class DataBean {

        private int page;
        private int pagesize;
        private int totalcount;
        /**
         * The list is kept by reference: getList returns this same object and setList stores the
         * caller's list. Adding or removing rows through either one changes what this bean holds.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * Rows are Serializable as well, and every field is a String, int or double, all of which
         * serialize. No serialVersionUID is declared, so the default one is computed from the
         * class shape. Adding, removing or retyping a field here makes earlier serialized rows
         * fail to read back.
         */
        public static class ListBean implements Serializable, BaseBean {

            private int pager;
            private String etodayUnit;
            /**
             * Each value field has its own unit string, such as etodayUnit for etoday. The two are
             * set separately and nothing keeps them in step.
             */
            private String powerUnit;
            /**
             * etoday, etotal, power and inval are doubles, while other figures such as
             * pmuTotalNum, totalpower and emonth are Strings that a caller must parse before any
             * arithmetic. A missing double reads as 0.0, but a missing String reads as null.
             */
            private double etoday;
            private double etotal;
            /**
             * aveEtotayCurrMonth is a double, unlike its String neighbour aveEtodayPrevMonth, so
             * retyping either one changes the getter and setter signatures that callers compile
             * against.
             */
            private double aveEtotayCurrMonth;
            private String pmuTotalNum;
            private String invalUnit;
            private String rightStr;
            private String etotalCurrYearUnit;
            private String CO2ValueUnit;
            /**
             * startdt and ludt are held as raw Strings, not parsed dates, so any format check or
             * date math falls to the caller.
             */
            private String startdt;
            private String iconURL;
            private String id;
            private double power;
            /**
             * state is an int and status is a separate String. Neither setter updates the other,
             * so the two can disagree.
             */
            private int state;
            private String emonthUnit;
            private String etotalPrevyear;
            private String aveEtodayCurrMonthUnit;
            private String aveEtodayPrevMonth;
            private String totalpower;
            private String invOnlineNum;
            private String roleId;
            private String aveEtodayPrevMonthUnit;
            private double inval;
            private String pmuOnlineNum;
            private String etotalPrevyearUnit;
            private String invTotalNum;
            private String ludt;
            private String emonthPrev;
            private String newEvent;
            private String etotalUnit;
            private String etotalCurrYear;
            private String emonth;
            private String name;
            private String CO2Value;
            private String emonthPrevUnit;
            private String status;

            /**
             * setPager stores the int as is; pager is separate from DataBean.page and nothing
             * copies one into the other.
             */
            public void setPager(int pager) {
                this.pager = pager;
            }

            public int getPager() {
                return pager;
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

            public double getAveEtotayCurrMonth() {
                return aveEtotayCurrMonth;
            }

            public void setAveEtotayCurrMonth(double aveEtotayCurrMonth) {
                this.aveEtotayCurrMonth = aveEtotayCurrMonth;
            }

            public String getPmuTotalNum() {
                return pmuTotalNum;
            }

            public void setPmuTotalNum(String pmuTotalNum) {
                this.pmuTotalNum = pmuTotalNum;
            }

            public String getInvalUnit() {

                // This is the one getter in the class that never returns null: if invalUnit was
                // never set or was set to null, it returns the empty string. For inval 5.0 with no
                // unit, inval + getInvalUnit() gives "5.0" rather than "5.0null". Every other
                // String getter here returns null in the same case.
                return invalUnit == null ? "" : invalUnit;
            }

            public void setInvalUnit(String invalUnit) {
                this.invalUnit = invalUnit;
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

            public String getCO2ValueUnit() {
                return CO2ValueUnit;
            }

            public void setCO2ValueUnit(String CO2ValueUnit) {
                this.CO2ValueUnit = CO2ValueUnit;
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

            public String getEtotalPrevyear() {
                return etotalPrevyear;
            }

            public void setEtotalPrevyear(String etotalPrevyear) {
                this.etotalPrevyear = etotalPrevyear;
            }

            public String getAveEtodayCurrMonthUnit() {
                return aveEtodayCurrMonthUnit;
            }

            public void setAveEtodayCurrMonthUnit(String aveEtodayCurrMonthUnit) {
                this.aveEtodayCurrMonthUnit = aveEtodayCurrMonthUnit;
            }

            public String getAveEtodayPrevMonth() {
                return aveEtodayPrevMonth;
            }

            public void setAveEtodayPrevMonth(String aveEtodayPrevMonth) {
                this.aveEtodayPrevMonth = aveEtodayPrevMonth;
            }

            public String getTotalpower() {
                return totalpower;
            }

            public void setTotalpower(String totalpower) {
                this.totalpower = totalpower;
            }

            public String getInvOnlineNum() {
                return invOnlineNum;
            }

            public void setInvOnlineNum(String invOnlineNum) {
                this.invOnlineNum = invOnlineNum;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getAveEtodayPrevMonthUnit() {
                return aveEtodayPrevMonthUnit;
            }

            public void setAveEtodayPrevMonthUnit(String aveEtodayPrevMonthUnit) {
                this.aveEtodayPrevMonthUnit = aveEtodayPrevMonthUnit;
            }

            public double getInval() {
                return inval;
            }

            public void setInval(double inval) {
                this.inval = inval;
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

            public String getEmonthPrev() {
                return emonthPrev;
            }

            public void setEmonthPrev(String emonthPrev) {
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

            public String getEtotalCurrYear() {
                return etotalCurrYear;
            }

            public void setEtotalCurrYear(String etotalCurrYear) {
                this.etotalCurrYear = etotalCurrYear;
            }

            public String getEmonth() {
                return emonth;
            }

            public void setEmonth(String emonth) {
                this.emonth = emonth;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * getCO2Value and getCO2ValueUnit return the uppercase-named fields CO2Value and
             * CO2ValueUnit unchanged, and unlike getInvalUnit they may return null.
             */
            public String getCO2Value() {
                return CO2Value;
            }

            public void setCO2Value(String CO2Value) {
                this.CO2Value = CO2Value;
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
}
