/*
 * Holds a country entry with its SafeBean list, each SafeBean holding ConfigparamsBean entries;
 * entries sort by sortName.
 */
package com.brivitra.app.bean;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class SafetyBean implements Comparable<SafetyBean> {

    public String country;

    public String flag;
    public Drawable countryFlag;
    public String sortName;
    /**
     * These lists start as empty ArrayLists, so they are null only if a caller assigns null.
     */
    public List<SafeBean> safe = new ArrayList<>();

    /**
     * visible starts true, while every select flag starts false.
     */
    public boolean visible = true;

    /**
     * Uses case-sensitive String.compareTo: "Zeta" sorts before "alpha" because 'Z' (90) is below
     * 'a' (97), and a null sortName on either side throws NullPointerException.
     */
    @Override
    public int compareTo(SafetyBean bean) {
        return this.sortName.compareTo(bean.sortName);
    }

    public static class SafeBean{

        public int safety;
        public String safetyname;
        public int frequency;
        public boolean select;

        public List<ConfigparamsBean> configparams = new ArrayList<>();

        public static class ConfigparamsBean{
            public String name;
            public List<String> parameter = new ArrayList<>();
            public boolean select;
        }
    }

}
