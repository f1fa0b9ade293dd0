/*
 * Holds a fixed set of int settings as a Serializable bean: every field is an int that starts at
 * 0, and each getter and setter reads or writes one field with no range check. The fields come in
 * numbered groups, cosp1/cosq1 through cosp4/cosq4 followed by cosin and cosout, and qup1/quq1
 * through qup4/quq4 followed by quin and quout. The class still treats every field independently
 * and keeps no order between them.
 */
package com.brivitra.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or renaming a field changes it, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class ReactivePower implements Serializable {

    /**
     * Fields have package access, so other classes in com.brivitra.app.bean can read and write
     * them directly, bypassing the setters.
     */
    int mod;
    int time;
    /**
     * fixPF and fixQ are single values kept alongside the groups; nothing here makes one depend on
     * the other or on mod.
     */
    int fixPF;
    int cosp1;
    int cosq1;
    int cosp2;
    int cosq2;
    int cosp3;
    int cosq3;
    int cosp4;
    int cosq4;
    int cosin;
    int cosout;
    /**
     * keep1, keep2 and keep3 are ordinary int fields with accessors like the rest; the class gives
     * no special meaning to their values.
     */
    int keep1;
    int keep2;
    int fixQ;
    int keep3;
    int qup1;
    int quq1;
    int qup2;
    int quq2;
    int qup3;
    int quq3;
    int qup4;
    int quq4;
    int quin;
    int quout;

    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    /**
     * time is an int capped at 2,147,483,647; a long such as 2,147,483,648 cast to int for setTime
     * becomes -2,147,483,648.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFixPF() {
        return fixPF;
    }

    public void setFixPF(int fixPF) {
        this.fixPF = fixPF;
    }

    public int getCosp1() {
        return cosp1;
    }

    public void setCosp1(int cosp1) {
        this.cosp1 = cosp1;
    }

    public int getCosq1() {
        return cosq1;
    }

    public void setCosq1(int cosq1) {
        this.cosq1 = cosq1;
    }

    public int getCosp2() {
        return cosp2;
    }

    public void setCosp2(int cosp2) {
        this.cosp2 = cosp2;
    }

    public int getCosq2() {
        return cosq2;
    }

    public void setCosq2(int cosq2) {
        this.cosq2 = cosq2;
    }

    public int getCosp3() {
        return cosp3;
    }

    public void setCosp3(int cosp3) {
        this.cosp3 = cosp3;
    }

    public int getCosq3() {
        return cosq3;
    }

    public void setCosq3(int cosq3) {
        this.cosq3 = cosq3;
    }

    public int getCosp4() {
        return cosp4;
    }

    public void setCosp4(int cosp4) {
        this.cosp4 = cosp4;
    }

    public int getCosq4() {
        return cosq4;
    }

    public void setCosq4(int cosq4) {
        this.cosq4 = cosq4;
    }

    public int getCosin() {
        return cosin;
    }

    public void setCosin(int cosin) {
        this.cosin = cosin;
    }

    public int getCosout() {
        return cosout;
    }

    public void setCosout(int cosout) {
        this.cosout = cosout;
    }

    public int getKeep1() {
        return keep1;
    }

    public void setKeep1(int keep1) {
        this.keep1 = keep1;
    }

    public int getKeep2() {
        return keep2;
    }

    public void setKeep2(int keep2) {
        this.keep2 = keep2;
    }

    public int getFixQ() {
        return fixQ;
    }

    public void setFixQ(int fixQ) {
        this.fixQ = fixQ;
    }

    public int getKeep3() {
        return keep3;
    }

    public void setKeep3(int keep3) {
        this.keep3 = keep3;
    }

    public int getQup1() {
        return qup1;
    }

    public void setQup1(int qup1) {
        this.qup1 = qup1;
    }

    public int getQuq1() {
        return quq1;
    }

    public void setQuq1(int quq1) {
        this.quq1 = quq1;
    }

    public int getQup2() {
        return qup2;
    }

    public void setQup2(int qup2) {
        this.qup2 = qup2;
    }

    public int getQuq2() {
        return quq2;
    }

    public void setQuq2(int quq2) {
        this.quq2 = quq2;
    }

    public int getQup3() {
        return qup3;
    }

    public void setQup3(int qup3) {
        this.qup3 = qup3;
    }

    public int getQuq3() {
        return quq3;
    }

    public void setQuq3(int quq3) {
        this.quq3 = quq3;
    }

    public int getQup4() {
        return qup4;
    }

    public void setQup4(int qup4) {
        this.qup4 = qup4;
    }

    public int getQuq4() {
        return quq4;
    }

    public void setQuq4(int quq4) {
        this.quq4 = quq4;
    }

    public int getQuin() {
        return quin;
    }

    public void setQuin(int quin) {
        this.quin = quin;
    }

    public int getQuout() {
        return quout;
    }

    public void setQuout(int quout) {
        this.quout = quout;
    }
}
