/*
 * Holds one country's entry for a grid-code picker, with its display text, sort text, flag
 * Drawable and list of grid-code items. Each item carries its own selection flag.
 */
package com.brivitra.app.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * 安规国家：国家名、国旗和该国的安规列表
 */
public class Angui {

    private String countryName;
    private String sortName;
    private String letters;
    private Drawable flag;
    private List<AnguiBean> anguiBeanList;

    public String getCountryName() {
        return countryName;
    }

    public String getSortName() {
        return sortName;
    }

    public String getLetters() {
        return letters;
    }

    public Drawable getFlag() {
        return flag;
    }

    public List<AnguiBean> getAnguiBeanList() {
        return anguiBeanList;
    }

    /**
     * Only select has a setter, so a picker can toggle rows in place while each item's name stays
     * fixed.
     */
    public static class AnguiBean {

        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
