/*
 * Mutable holder for the station create and edit submission. Every field is a String, including
 * the numeric-looking ones and the coordinates jd and wd, so numbers and dates travel as text
 * formatted by whoever fills them. Fields never set stay null, and the class does no validation,
 * so empty or malformed input reaches the request unchanged.
 */
package com.brivitra.app.bean;

/**
 * 创建和修改电站时提交的参数。imgStr 创建时是图片地址，修改时是图片的 Base64。
 */
public class CreateRequestBean {
    private String name;
    private String psno;
    private String registno;
    private String totalpower;
    private String area;
    private String gainxs;
    private String money;
    /**
     * The region fields are Strings here, while CountryBean rows carry int codes. A picked row's
     * code must be turned into text before it is set, e.g. val1 86 becomes "86".
     */
    private String country;
    private String province;
    private String city;
    private String jd;
    private String wd;
    private String timezone;
    private String wkey;
    /**
     * Same name as the daylight-saving switch in PlantInfoBean. It is kept as a String here, so it
     * is set as text rather than as a boolean.
     */
    private String customerflag;
    private String starttime;
    /**
     * One field carries both image forms, and the setter cannot tell them apart. The code that
     * builds the request has to put in the form that matches a create or an edit before sending.
     */
    private String imgStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPsno() {
        return psno;
    }

    public void setPsno(String psno) {
        this.psno = psno;
    }

    public String getRegistno() {
        return registno;
    }

    public void setRegistno(String registno) {
        this.registno = registno;
    }

    public String getTotalpower() {
        return totalpower;
    }

    public void setTotalpower(String totalpower) {
        this.totalpower = totalpower;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGainxs() {
        return gainxs;
    }

    public void setGainxs(String gainxs) {
        this.gainxs = gainxs;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getWkey() {
        return wkey;
    }

    public void setWkey(String wkey) {
        this.wkey = wkey;
    }

    public String getCustomerflag() {
        return customerflag;
    }

    public void setCustomerflag(String customerflag) {
        this.customerflag = customerflag;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }
}
