/*
 * Chooses between single-connection and multiple-connection HTTP modes.
 */
package com.brivitra.app.alibaba.enums;

public enum HttpConnectionModel {
    //单链接模式
    SINGER_CONNECTION,
    //多链接模式
    MULTIPLE_CONNECTION
}
