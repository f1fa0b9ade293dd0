/*
 * Static facade that gives each device operation a V1 and usually a V2 form, mapping it onto
 * APIServiceV1 or APIServiceV2. Every call builds a new Retrofit service for the static host, or
 * for a host given as an argument, with a Connection: close header. V1 writes pass their JSON
 * through getRequest, which encrypts it with the current device's psn and scrTime. V2 writes send
 * the JSON unchanged. Nothing is sent until the returned Observable is subscribed.
 */
package com.brivitra.app.https;

import android.util.Log;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.dianduidian.aes.AesECBTest;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AcApi {
    /**
     * Codes sent as the V2 "device" query parameter to pick which device's info or data is
     * returned.
     */
    public static final int DEVICE_TYPE_MONITOR = 1;
    public static final int DEVICE_TYPE_INVETER = 2;
    public static final int DEVICE_TYPE_METER = 3;
    public static final int DEVICE_TYPE_BATTERY = 4;

    /**
     * Base address for all no-argument getters; it must be set before any of them is called, or
     * the service is built with an empty host.
     */
    public static String host = "";
    /**
     * A single static map reused by all four getters; clearing it each time leaves only
     * Connection: close in every service.
     */
    private static Map<String, String> headers = new HashMap<>();

    private static APIServiceV2 getAPIServiceV2(){
        headers.clear();
        headers.put("Connection","close");
        return RetrofitService.getInstance().createHttpService(host, headers,APIServiceV2.class);
    }

    private static APIServiceV2 getAPIServiceV2(String host){
        headers.clear();
        headers.put("Connection","close");
        return RetrofitService.getInstance().createHttpService(host, headers,APIServiceV2.class);
    }

    private static APIServiceV1 getAPIServiceV1(){
        headers.clear();
        headers.put("Connection","close");
        return RetrofitService.getInstance().createHttpService(host, headers,APIServiceV1.class);
    }

    private static APIServiceV1 getAPIServiceV1(String host){
        headers.clear();
        headers.put("Connection","close");
        return RetrofitService.getInstance().createHttpService(host, headers,APIServiceV1.class);
    }

    /**
     * Codes sent as the V2 "info" query parameter of wlanget.cgi.
     */
    public static final int WLAN_AP_INFO = 1;
    public static final int WLAN_STA_INFO = 2;
    public static final int WLAN_INFO = 3;
    public static final int WLAN_WIFI_LIST = 4;


    public static Observable<JSONObject> getMonitorInfo(){
        return getAPIServiceV2().getDeviceInfo();
    }
    public static Observable<JSONObject> getMonitorInfo(String host){
        return getAPIServiceV2(host).getDeviceInfo();
    }

    /**
     * Pattern for the pairs below: V1 posts an encrypted RequestBody to its own CGI, while V2
     * posts the JSON as-is.
     */
    public static Observable<JSONObject> scanInverterV1(JSONObject jsonObject){
        return getAPIServiceV1().setScan(getRequest(jsonObject));
    }
    /**
     * Scan, time, reset, meter, battery and inverter-switch V2 calls all post to setting.cgi, so
     * only the JSON content tells the device which setting is meant.
     */
    public static Observable<JSONObject> scanInverterV2(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }

    public static Observable<JSONObject> setTimeV1(JSONObject jsonObject){
        return getAPIServiceV1().setTime(getRequest(jsonObject));
    }
    public static Observable<JSONObject> setTimeV2(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }

    public static Observable<JSONObject> resetV1(JSONObject jsonObject){
        return getAPIServiceV1().reset(getRequest(jsonObject));
    }
    public static Observable<JSONObject> resetV2(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }

    public static Observable<JSONObject> getMeterInfoV1(){
        return getAPIServiceV1().getMeterInfo();
    }
    public static Observable<JSONObject> getMeterInfoV2(){
        return getAPIServiceV2().getDeviceData(DEVICE_TYPE_METER);
    }

    public static Observable<JSONObject> meterSettingV1(JSONObject jsonObject){
        return getAPIServiceV1().meterSetting(getRequest(jsonObject));
    }
    public static Observable<JSONObject> meterSettingV2(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }

    public static Observable<JSONObject> getWifiListV1(){
        return getAPIServiceV1().getWifiList();
    }
    public static Observable<JSONObject> getWifiListV2(){
        return getAPIServiceV2().wlanGet(WLAN_WIFI_LIST);
    }


    public static Observable<JSONObject> wlanSettingStaV1(JSONObject jsonObject){
        return getAPIServiceV1().wlanSettingSta(getRequest(jsonObject));
    }
    /**
     * Station and AP WLAN settings share wlanset.cgi in V2, and differ only by their JSON.
     */
    public static Observable<JSONObject> wlanSettingStaV2(JSONObject jsonObject){
        return getAPIServiceV2().setDeviceWlan(jsonObject);
    }


    public static Observable<JSONObject> wlanSettingApV1(JSONObject jsonObject){
        return getAPIServiceV1().wlanSettingAp(getRequest(jsonObject));
    }
    public static Observable<JSONObject> wlanSettingApV2(JSONObject jsonObject){
        return getAPIServiceV2().setDeviceWlan(jsonObject);
    }

    public static Observable<JSONObject> getWlanStaInfoV1(){
        return getAPIServiceV1().getWlanSta();
    }

    public static Observable<JSONObject> getWlanStaInfoV2(){
        return getAPIServiceV2().wlanGet(WLAN_STA_INFO);
    }


    public static Observable<JSONObject> getWlanApInfoV1(){
        return getAPIServiceV1().getWlanAp();
    }
    public static Observable<JSONObject> getWlanApInfoV2(){
        return getAPIServiceV2().wlanGet(WLAN_AP_INFO);
    }

    public static Observable<JSONObject> getInverterInfoV1(){
        return getAPIServiceV1().getInverterInfo();
    }
    public static Observable<JSONObject> getInverterInfoV2(){
        return getAPIServiceV2().getDeviceInfo(DEVICE_TYPE_INVETER);
    }

    public static Observable<JSONObject> getWlanInfoV1(){
        return getAPIServiceV1().getWlanInfo();
    }
    public static Observable<JSONObject> getWlanInfoV2(){
        return getAPIServiceV2().wlanGet(WLAN_INFO);
    }

    public static Observable<JSONObject> getInverterDataV1(String sn){
        return getAPIServiceV1().getInverterData(sn);
    }
    public static Observable<JSONObject> getInverterDataV2(String sn){
        return getAPIServiceV2().getDeviceData(DEVICE_TYPE_INVETER, sn);
    }


    /**
     * Only a V1 form exists for setting the inverter scan count.
     */
    public static Observable<JSONObject> setInvScanCntV1(JSONObject jsonObject){
        return getAPIServiceV1().setScanCnt(getRequest(jsonObject));
    }


    public static Observable<JSONObject> getRegulateInfoV1(){
        return getAPIServiceV1().getRegulateInfo();
    }
    /**
     * The V2 equivalent of the power-limit query reads meter device info rather than a separate
     * endpoint.
     */
    public static Observable<JSONObject> getRegulateInfoV2(){
        return getAPIServiceV2().getDeviceInfo(DEVICE_TYPE_METER);
    }


    /**
     * Cloud status exists only on the V1 interface.
     */
    public static Observable<JSONObject> getCloudConnect(){
        return getAPIServiceV1().getCloudConnect();
    }

    public static Observable<JSONObject> modbusActionV1(JSONObject jsonObject){
        return getAPIServiceV1().modbusRead(getRequest(jsonObject));
    }
    public static Observable<JSONObject> modbusActionV2(JSONObject jsonObject){
        return getAPIServiceV2().postTrans(jsonObject);
    }

    public static Observable<JSONObject> getBatteryInfoV2(){
        return getAPIServiceV2().getDeviceInfo(DEVICE_TYPE_BATTERY);
    }

    public static Observable<JSONObject> getBatteryDataV2(String sn){
        return getAPIServiceV2().getDeviceData(DEVICE_TYPE_BATTERY, sn);
    }
    public static Observable<JSONObject> batterySettingV2(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }
    public static Observable<JSONObject> switchInverter(JSONObject jsonObject){
        return getAPIServiceV2().postDeviceSetting(jsonObject);
    }

    // Encrypts the JSON payload with the current device's psn + scrTime as key
    private static RequestBody getRequest(JSONObject jsonObject) {

        Log.e("okhttp-dev:  ", "send RequestBody");
        byte[] mbyte = new byte[0];
        String mcontent = jsonObject.toJSONString();
        // Requires a current device to be set in the repository; the key is psn followed by
        // scrTime.
        String keys = BrivitraResposity.getInstance().getCurrentDeviceInfo().getScrTime();
        String imei = BrivitraResposity.getInstance().getCurrentDeviceInfo().getPsn();
        try {
            // If encryption throws, the error is printed and an empty body is still returned and
            // sent.
            mbyte = AesECBTest.Encrypt(mcontent, imei + keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted bytes are sent as text/plain regardless of content.
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(mediaType, mbyte);
        return body;
    }


}
