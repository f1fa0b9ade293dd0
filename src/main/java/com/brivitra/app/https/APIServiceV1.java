/*
 * Retrofit endpoints for the older device interface, each a CGI path relative to the base host
 * AcApi supplies. GET calls read inverter, meter, cloud, power limit and WLAN status. POST calls
 * send a RequestBody, which AcApi builds as AES-encrypted JSON text. Every reply is parsed into a
 * fastjson JSONObject and returned as an RxJava Observable.
 */
package com.brivitra.app.https;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 旧的api
 */

public interface APIServiceV1 {


    @GET("invinfo.cgi")
    Observable<JSONObject> getInverterInfo();

    @GET("cloud.cgi")
    Observable<JSONObject> getCloudConnect();

    @GET("emeter.cgi")
    Observable<JSONObject> getMeterInfo();

    /**
     * 获得逆变器当前的功率输出状态以及限制状态
     */
    @GET("pwrlim.cgi")
    Observable<JSONObject> getRegulateInfo();

    /**
     * Changes power limit settings; the body must already be encrypted.
     */
    @POST("pwrlimset.cgi")
    Observable<JSONObject> meterSetting(@Body RequestBody requestString);

    @GET("wifilist.cgi")
    Observable<JSONObject> getWifiList();

    @POST("staset.cgi")
    Observable<JSONObject> wlanSettingSta(@Body RequestBody requestString);

    @POST("apset.cgi")
    Observable<JSONObject> wlanSettingAp(@Body RequestBody requestString);


    @GET("wlan.cgi")
    Observable<JSONObject> getWlanInfo();


    @GET("stainfo.cgi")
    Observable<JSONObject> getWlanSta();

    @GET("apinfo.cgi")
    Observable<JSONObject> getWlanAp();

    /**
     * The inverter is chosen by serial number in the "sn" query parameter.
     */
    @GET("invdata.cgi")
    Observable<JSONObject> getInverterData(@Query("sn") String sn);

    @POST("setscan.cgi")
    Observable<JSONObject> setScan(@Body RequestBody requestString);

    @POST("setinvcnt.cgi")
    Observable<JSONObject> setScanCnt(@Body RequestBody requestString);

    @POST("reset.cgi")
    Observable<JSONObject> reset(@Body RequestBody requestString);

    @POST("settime.cgi")
    Observable<JSONObject> setTime(@Body RequestBody requestString);

    /**
     * Sends a raw debug/Modbus request through the same encrypted body path.
     */
    @POST("fdbg.cgi")
    Observable<JSONObject> modbusRead(@Body RequestBody requestString);


}
