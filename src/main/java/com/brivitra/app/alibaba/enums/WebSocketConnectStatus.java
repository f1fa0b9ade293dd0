/*
 * Two WebSocket link states: connected, or connection lost.
 */
package com.brivitra.app.alibaba.enums;

//webSocket连接状态
public enum WebSocketConnectStatus {
    CONNECTED,
    LOST_CONNECTION
}
