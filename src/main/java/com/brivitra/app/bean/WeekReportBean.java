/*
 * Holds a weekly report reply: an envelope with a status code, a message, a long time value and a
 * DataBean. The DataBean carries two double figures, gainxs and co2xs, one StationInfoBean
 * summary, and two lists: weekToday of recvdate and e_total pairs, and weekError of errcode and no
 * pairs. Every class is a plain field holder with a getter and setter per field and no logic.
 * Callers go from getData to the station summary or to either list, and each step can return null
 * when the value was never set.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.util.List;

/**
 * Only the outer class implements BaseBean. The nested DataBean and its member classes implement
 * no interface, and none of them is Serializable.
 */
public class WeekReportBean implements BaseBean {

    private DataBean data;
    private int status_code;
    private long time;
    private String status_msg;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Both lists are stored and returned by reference, so a caller that edits the list from
     * getWeekToday or getWeekError edits this bean's data.
     */
    public static class DataBean {

        /**
         * gainxs and co2xs are doubles that default to 0.0, so an unset value cannot be told apart
         * from a real zero.
         */
        private double gainxs;
        /**
         * The simple name resolves to the member class DataBean.StationInfoBean declared below,
         * not to the top-level com.brivitra.app.bean.StationInfoBean. The two types are not
         * interchangeable.
         */
        private StationInfoBean stationInfo;
        private double co2xs;
        private List<WeekErrorBean> weekError;
        private List<WeekTodayBean> weekToday;

        public double getGainxs() {
            return gainxs;
        }

        public void setGainxs(double gainxs) {
            this.gainxs = gainxs;
        }

        public StationInfoBean getStationInfo() {
            return stationInfo;
        }

        public void setStationInfo(StationInfoBean stationInfo) {
            this.stationInfo = stationInfo;
        }

        public double getCo2xs() {
            return co2xs;
        }

        public void setCo2xs(double co2xs) {
            this.co2xs = co2xs;
        }

        public List<WeekErrorBean> getWeekError() {
            return weekError;
        }

        public void setWeekError(List<WeekErrorBean> weekError) {
            this.weekError = weekError;
        }

        public List<WeekTodayBean> getWeekToday() {
            return weekToday;
        }

        public void setWeekToday(List<WeekTodayBean> weekToday) {
            this.weekToday = weekToday;
        }

        /**
         * This summary has a different shape from the top-level StationInfoBean.DataBean.ListBean.
         * Here the CO2 value, emonth and totalpower are doubles rather than Strings, roleId is an
         * int, and todayCO2Value, todayInval and their units are added. Code that copies between
         * the two must convert these types.
         */
        public static class StationInfoBean {

            private double power;
            private double cO2Value;
            private double etoday;
            private double etotal;
            private String cO2ValueUnit;
            private String id;
            private double emonth;
            private String name;
            private String iconURL;
            /**
             * todayCO2Value and todayInval sit beside cO2Value and inval as separate fields, each
             * with its own unit String, and nothing derives one from another.
             */
            private double todayCO2Value;
            private String status;
            private String todayCO2ValueUnit;
            private int roleId;
            private int state;
            private double todayInval;
            private double totalpower;
            private String todayInvalUnit;
            private double inval;
            private String invalUnit;

            public double getPower() {
                return power;
            }

            public void setPower(double power) {
                this.power = power;
            }

            /**
             * getCO2Value and setCO2Value read and write the field cO2Value; the accessor names
             * and the field name differ only in the case of the first letter.
             */
            public double getCO2Value() {
                return cO2Value;
            }

            public void setCO2Value(double cO2Value) {
                this.cO2Value = cO2Value;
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

            public String getCO2ValueUnit() {
                return cO2ValueUnit;
            }

            public void setCO2ValueUnit(String cO2ValueUnit) {
                this.cO2ValueUnit = cO2ValueUnit;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getEmonth() {
                return emonth;
            }

            public void setEmonth(double emonth) {
                this.emonth = emonth;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconURL() {
                return iconURL;
            }

            public void setIconURL(String iconURL) {
                this.iconURL = iconURL;
            }

            public double getTodayCO2Value() {
                return todayCO2Value;
            }

            public void setTodayCO2Value(double todayCO2Value) {
                this.todayCO2Value = todayCO2Value;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTodayCO2ValueUnit() {
                return todayCO2ValueUnit;
            }

            public void setTodayCO2ValueUnit(String todayCO2ValueUnit) {
                this.todayCO2ValueUnit = todayCO2ValueUnit;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public double getTodayInval() {
                return todayInval;
            }

            public void setTodayInval(double todayInval) {
                this.todayInval = todayInval;
            }

            public double getTotalpower() {
                return totalpower;
            }

            public void setTotalpower(double totalpower) {
                this.totalpower = totalpower;
            }

            public String getTodayInvalUnit() {
                return todayInvalUnit;
            }

            public void setTodayInvalUnit(String todayInvalUnit) {
                this.todayInvalUnit = todayInvalUnit;
            }

            public double getInval() {
                return inval;
            }

            public void setInval(double inval) {
                this.inval = inval;
            }

            /**
             * Unlike getInvalUnit in the top-level StationInfoBean's rows, this getter returns
             * null when no unit was set. A string built as inval + getInvalUnit() for inval 5.0
             * therefore reads "5.0null".
             */
            public String getInvalUnit() {
                return invalUnit;
            }

            public void setInvalUnit(String invalUnit) {
                this.invalUnit = invalUnit;
            }
        }

        /**
         * Each entry pairs a recvdate String with its e_total double. The date is not parsed, and
         * nothing orders or deduplicates the entries, so the list keeps whatever order and repeats
         * it was given.
         */
        public static class WeekTodayBean {

            private double e_total;
            private String recvdate;

            public String getRecvdate() {
                return recvdate;
            }

            public void setRecvdate(String recvdate) {
                this.recvdate = recvdate;
            }

            public double getE_total() {
                return e_total;
            }

            public void setE_total(double e_total) {
                this.e_total = e_total;
            }
        }
        /**
         * Each entry holds two ints, errcode and no, and no link between them is enforced here.
         * Both read as 0 when unset, so a zero errcode may be either an actual code 0 or a missing
         * value.
         */
        public static class WeekErrorBean {

            private int errcode;
            private int no;

            public int getErrcode() {
                return errcode;
            }

            public void setErrcode(int errcode) {
                this.errcode = errcode;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }
        }

    }
}
