/*
 * Models a response made of a status code, a time value, a status message and a data part. The
 * data part carries an isequip string and a list of ListBean device entries. Each entry may hold
 * its own list of ChildBean entries, so the data forms a two-level tree. Every member is a plain
 * holder reached through getters and setters. Nothing here fills, validates or links the values,
 * and only ListBean and ChildBean implement Serializable.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * data is null until setData is called, so getData().getList() throws NullPointerException on a
 * response where no data part was set.
 */
public class DeviceListBean implements BaseBean {

    private DataBean data;
    /**
     * status_code and time default to 0, so an unset code reads the same as a code of 0.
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
     * Static nested class, so it can be built without an outer instance. getList returns null when
     * the list was never set, which is not the same as an empty list. Callers should check before
     * iterating.
     */
    public static class DataBean {

        private String isequip;
        private List<ListBean> list;

        public String getIsequip() {
            return isequip;
        }

        public void setIsequip(String isequip) {
            this.isequip = isequip;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable, so a single entry can be written to a Java serialization stream on its
         * own. Its child list must also hold serializable objects for that to succeed.
         */
        public static class ListBean implements Serializable {

            private String byname;
            private String devno;
            /**
             * devtype is a String and devtyp is an int. They are two separate fields whose
             * accessors differ by one letter, and setting one never updates the other.
             */
            private String devtype;
            private int devtyp;
            private String kind;
            private String productkey;
            private int state;
            private int upn;
            /**
             * setChild stores the passed list reference. Adding to or removing from that list
             * later changes this entry's children too.
             */
            private List<ChildBean> child;
            /**
             * select and supportremote default to false. select is not worked out from any other
             * field, and it keeps whatever value the holder last set.
             */
            private boolean select;
            private boolean supportremote;


            public boolean isSupportremote() {
                return supportremote;
            }

            public void setSupportremote(boolean supportremote) {
                this.supportremote = supportremote;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDevtype() {
                return devtype;
            }

            public void setDevtype(String devtype) {
                this.devtype = devtype;
            }

            public int getDevtyp() {
                return devtyp;
            }

            public void setDevtyp(int devtyp) {
                this.devtyp = devtyp;
            }

            public String getDevno() {
                return devno;
            }

            public void setDevno(String devno) {
                this.devno = devno;
            }

            public String getByname() {
                return byname;
            }

            public void setByname(String byname) {
                this.byname = byname;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getUpn() {
                return upn;
            }

            public void setUpn(int upn) {
                this.upn = upn;
            }

            public String getProductkey() {
                return productkey;
            }

            public void setProductkey(String productkey) {
                this.productkey = productkey;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Repeats the parent's devno, devtyp, byname, kind, state and upn, and adds
             * maxoutputpower and status. state and status are distinct int fields, so reading one
             * tells nothing about the other.
             */
            public static class ChildBean implements Serializable {

                private String devno;
                private int devtyp;
                private String byname;
                private String kind;
                private int state;
                private int upn;
                /**
                 * An int, so fractional power values cannot be held here.
                 */
                private int maxoutputpower;
                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getDevtyp() {
                    return devtyp;
                }

                public void setDevtyp(int devtyp) {
                    this.devtyp = devtyp;
                }

                public String getDevno() {
                    return devno;
                }

                public void setDevno(String devno) {
                    this.devno = devno;
                }

                public String getByname() {
                    return byname;
                }

                public void setByname(String byname) {
                    this.byname = byname;
                }

                public String getKind() {
                    return kind;
                }

                public void setKind(String kind) {
                    this.kind = kind;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public int getUpn() {
                    return upn;
                }

                public void setUpn(int upn) {
                    this.upn = upn;
                }

                public int getMaxoutputpower() {
                    return maxoutputpower;
                }

                public void setMaxoutputpower(int maxoutputpower) {
                    this.maxoutputpower = maxoutputpower;
                }
            }
        }
    }
}
