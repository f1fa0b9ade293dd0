/*
 * Response wrapper with one data object of three doubles. Fields never set stay 0.0, so zero
 * output and missing data look alike.
 */
package com.brivitra.app.bean;

/**
 * 逆变器当前功率（W）、今日和累计发电量（kWh）
 */
public class InverterPowerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Shown in kW, a pac of 3500 W becomes 3500 / 1000 = 3.5.
         */
        private double pac;
        private double e_today;
        private double e_total;

        public double getPac() {
            return pac;
        }

        public void setPac(double pac) {
            this.pac = pac;
        }

        public double getE_today() {
            return e_today;
        }

        public void setE_today(double e_today) {
            this.e_today = e_today;
        }

        public double getE_total() {
            return e_total;
        }

        public void setE_total(double e_total) {
            this.e_total = e_total;
        }
    }
}
