/*
 * Holds a key/value entry with a select flag and a list of child entries of the same shape, all as
 * public fields.
 */
package com.brivitra.app.bean;

import java.util.List;

public class MutliDictBean {

    public boolean select;
    public String key;
    public String value;

    public List<ChildBean> child;

    public MutliDictBean(String key, String value, List<ChildBean> child) {
        this.key = key;
        this.value = value;
        this.child = child;

    }

    /**
     * Leaves key, value and child null; select starts false under both constructors.
     */
    public MutliDictBean() {
    }

    public static class ChildBean{


        public boolean select;
        public String key;
        public String value;

        public ChildBean() {
        }

        public ChildBean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
