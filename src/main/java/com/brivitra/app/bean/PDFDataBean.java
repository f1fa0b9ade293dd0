/*
 * Pairs a key with a value in two public, reassignable String fields.
 */
package com.brivitra.app.bean;

public class PDFDataBean {



    public String key;
    public String value;

    public PDFDataBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
