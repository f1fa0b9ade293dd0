/*
 * Retrofit endpoints for the newer device interface, which sends plain JSONObject bodies. Its few
 * CGI paths are chosen among by "device" and "info" query codes.
 */
package com.brivitra.app.https;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIServiceV2 {


    @GET("getdev.cgi")
    Observable<JSONObject> getDeviceInfo();

    /**
     * Without a device code the plain overload above is used; AcApi passes its DEVICE_TYPE
     * constants here.
     */
    @GET("getdev.cgi")
    Observable<JSONObject> getDeviceInfo(@Query("device") Integer tagcode);

    @GET("getdevdata.cgi")
    Observable<JSONObject> getDeviceData(@Query("device") Integer device);

    @POST("setting.cgi")
    Observable<JSONObject> postDeviceSetting(@Body JSONObject body);

    /**
     * Adds the serial number to select one device of that type.
     */
    @GET("getdevdata.cgi")
    Observable<JSONObject> getDeviceData(@Query("device") Integer device, @Query("sn") String sn);

    @POST("wlanset.cgi")
    Observable<JSONObject> setDeviceWlan(@Body JSONObject body);

    @GET("wlanget.cgi")
    Observable<JSONObject> wlanGet(@Query("info") Integer info);

    @POST("fdbg.cgi")
    Observable<JSONObject> postTrans(@Body JSONObject body);

}
