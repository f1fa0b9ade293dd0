/*
 * Holds a mode selector and ten double curve settings in package-private fields, read back through
 * double getters.
 */
package com.brivitra.app.bean;

// 过频降功率曲线参数
public class GuoPinQuXian {
    /**
     * These fields have package access, so any class in this package can read or write them
     * directly and skip the setters below.
     */
    int modeSelect;
    double F_start; //启动频率
    double F_stop; //停机频率
    double F_back; //返回频率
    double delayT1;
    double delayT2; //返回恢复延时
    double resver; //预留
    double P_start; //连续输出频率区起始点
    double P_stop; //连续输出频率区停止点
    double P_back; //返回功率稳定
    double rateDelta;

    public int getModeSelect() {
        return modeSelect;
    }

    public void setModeSelect(int modeSelect) {
        this.modeSelect = modeSelect;
    }

    public double getF_start() {
        return F_start;
    }

    /**
     * Takes an int, unlike its double getter. setF_start(50) stores 50.0, but a value such as 50.2
     * cannot be passed in. The same applies to the setters for F_stop, F_back, delayT1, delayT2
     * and resver.
     */
    public void setF_start(int f_start) {
        F_start = f_start;
    }

    public double getF_stop() {
        return F_stop;
    }

    public void setF_stop(int f_stop) {
        F_stop = f_stop;
    }

    public double getF_back() {
        return F_back;
    }

    public void setF_back(int f_back) {
        F_back = f_back;
    }

    public double getDelayT1() {
        return delayT1;
    }

    public void setDelayT1(int delayT1) {
        this.delayT1 = delayT1;
    }

    public double getDelayT2() {
        return delayT2;
    }

    public void setDelayT2(int delayT2) {
        this.delayT2 = delayT2;
    }

    public double getResver() {
        return resver;
    }

    public void setResver(int resver) {
        this.resver = resver;
    }

    public double getP_start() {
        return P_start;
    }

    /**
     * The P_ setters and setRateDelta take doubles, so fractional values pass through unchanged.
     */
    public void setP_start(double p_start) {
        P_start = p_start;
    }

    public double getP_stop() {
        return P_stop;
    }

    public void setP_stop(double p_stop) {
        P_stop = p_stop;
    }

    public double getP_back() {
        return P_back;
    }

    public void setP_back(double p_back) {
        P_back = p_back;
    }

    public double getRateDelta() {
        return rateDelta;
    }

    public void setRateDelta(double rateDelta) {
        this.rateDelta = rateDelta;
    }
}
