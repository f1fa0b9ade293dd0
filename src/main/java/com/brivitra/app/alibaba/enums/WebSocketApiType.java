package com.brivitra.app.alibaba.enums;

//webSocket 技术支持的请求类型
public enum WebSocketApiType {
    //通用类型
    COMMON,
    //注册请求
    REGISTER,
    //注销请求
    UNREGISTER,
    //通知类型
    NOTIFY
}
