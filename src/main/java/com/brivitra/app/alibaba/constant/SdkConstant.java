package com.brivitra.app.alibaba.constant;

//请求与响应使用的常量
public class SdkConstant {
    //请求体和响应体的编码
    public static final String CLOUDAPI_ENCODING = "UTF-8";
    //表单请求体的类型
    public static final String CLOUDAPI_CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    //JSON请求体的类型
    public static final String CLOUDAPI_CONTENT_TYPE_JSON = "application/json; charset=UTF-8";
    //携带登录令牌的请求头
    public static final String CLOUDAPI_HEADER_TOKEN = "token";
    //网关返回错误说明的响应头
    public static final String CLOUDAPI_HEADER_ERROR_MESSAGE = "X-Ca-Error-Message";
}
