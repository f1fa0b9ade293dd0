package com.brivitra.app.alibaba.enums;

//请求参数位置
public enum ParamPosition {
    //Http请求头
    HEAD,
    //Http查询参数
    QUERY,
    //http path参数
    PATH,
    //http body参数
    BODY
}
