/*
 * Process-wide singleton that turns app requests into HTTP calls to the currently selected device
 * through AcApi, usually choosing between two request formats by the device's isNewVersion flag.
 * setCurrentDeviceInfo must run before most calls, since it sets the AcApi host and most methods
 * read currentDeviceInfo without a null check. Setting calls funnel into settingAction, which
 * treats a "dat" of "OK" as success, while read calls funnel into getAction, which passes any
 * response through. Modbus methods build a hex frame with InstructionsUtil and ByteUtil, send it
 * under "data" or "dat", log the exchange when logging is on, and judge the reply by its length or
 * by comparing it with an expected frame.
 */
package com.brivitra.app;

import android.content.Intent;
import android.util.Log;

import com.brivitra.app.application.MyApplication;
import com.brivitra.app.bean.HKBean;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.dianduidian.ByteUtil;
import com.brivitra.app.https.AcApi;
import com.brivitra.app.https.BaseObserver;
import com.brivitra.app.https.SchedulersUtil;
import com.brivitra.app.modbus.protocol.InstructionsUtil;
import com.brivitra.app.utils.FileUtils;
import com.brivitra.app.utils.SPUtil;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

public class BrivitraResposity {
    public static final int POST_INTERVEL = 1000;
    /**
     * Null until setCurrentDeviceInfo runs; the version-dependent methods dereference it directly,
     * so calling them earlier throws NullPointerException.
     */
    private PmuInfoBean currentDeviceInfo;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile BrivitraResposity instance;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance; after the first call the lock is never taken again.
     */
    public static BrivitraResposity getInstance() {
        if (instance == null) {
            synchronized (BrivitraResposity.class) {
                if (instance == null) {
                    instance  = new BrivitraResposity();
                }
            }
        }
        return instance;
    }


    /**
     * One mutable instance, shared by every caller of getInstance.
     */
    public HKBean hkBean = new HKBean();

    public PmuInfoBean getCurrentDeviceInfo() {
        return currentDeviceInfo;
    }

    /**
     * Also repoints AcApi.host at the device's IP address, so every later request from this class
     * goes to that device; a null argument is stored and then throws at getIpAddr.
     */
    public void setCurrentDeviceInfo(PmuInfoBean currentDeviceInfo) {
        this.currentDeviceInfo = currentDeviceInfo;
        AcApi.host = currentDeviceInfo.getIpAddr();
    }

    //获取设备监视信息
    public void getMonitorInfo(String w, CgiCallback cgiCallback) {
        // The whole response goes to onSuccess with no "dat" check; on error the base observer's
        // handler runs first, then the callback gets the throwable's text.
        AcApi.getMonitorInfo(w).compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                cgiCallback.onSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });
    }


    /**
     * Same handling as the overload above, and likewise independent of the device version.
     */
    public void getMonitorInfo(CgiCallback cgiCallback) {
        AcApi.getMonitorInfo().compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                cgiCallback.onSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });
    }

    public void getBatteryInfo(CgiCallback cgiCallback){
        // Always uses the V2 endpoint, whatever the device version.
        AcApi.getBatteryInfoV2().compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                cgiCallback.onSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });

    }

    /**
     * Builds the new-format body {device:4, action:"setbattery", value:{type, mod_r, muf, mod,
     * num}} for every device; JSONObject(true) keeps insertion order, so keys are serialized in
     * the order they are put.
     */
    public void batterySetting(int type,int modR, int muf, int mod,int num, CgiCallback cgiCallback){
        JSONObject body = new JSONObject(true);
        JSONObject value = new JSONObject(true);
        value.put("type",type);
        value.put("mod_r",modR);
        value.put("muf",muf);
        value.put("mod",mod);
        value.put("num",num);
        body.put("device",4);
        body.put("action","setbattery");
        body.put("value",value);
        // The reply is passed on without the "OK" test that settingAction applies to other
        // setters.
        AcApi.batterySettingV2(body).compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                cgiCallback.onSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });
    }

    public void setTime(String minuteData, CgiCallback cgiCallback) {
        Observable<JSONObject> observable;
        // The new format nests the time under value with device 1 and action "settime"; the old
        // format sends it flat under "tim".
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            value.put("time", minuteData);
            body.put("device",1);
            body.put("action","settime");
            body.put("value",value);
            observable = AcApi.setTimeV2(body);
        } else {
            JSONObject body = new JSONObject();
            body.put("tim", minuteData);
            observable = AcApi.setTimeV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    //Reboot或者Reset设备
    //Reboot设备 传"reboot"
    //Reset设备 传"reset"
    public void resetReboot(String status,CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        // In the new format any status other than "reboot" or "reset" leaves value empty, while
        // the old format forwards the string unchanged under "dat".
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            if ("reboot".equals(status)){
                value.put("reboot",1);
            }
            if ("reset".equals(status)){
                value.put("factory_reset",1);
            }
            body.put("device",1);
            body.put("action","operation");
            body.put("value",value);
            observable = AcApi.resetV2(body);
        } else {
            JSONObject body = new JSONObject();
            body.put("dat", status);
            observable = AcApi.resetV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    //扫描逆变器
    public void scanInverter(boolean open,CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            // open maps to 1/0 in the new format and to "on"/"off" in the old one.
            value.put("setscan", open?1:0);
            body.put("device",1);
            body.put("action","operation");
            body.put("value",value);
            observable = AcApi.scanInverterV2(body);
        } else {
            JSONObject body = new JSONObject();
            body.put("dat", open?"on":"off");
            observable = AcApi.scanInverterV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    // 获取电表信息
    public void getMeterInfo(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getMeterInfoV2();
        } else {
            observable = AcApi.getMeterInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    public void meterSetting(boolean enb, int mod, CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        // The new format sends enb as 1/0 and mod as a number under device 3; the old format sends
        // enb as "on"/"off" and mod as a string.
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            value.put("enb", enb?1:0);
            value.put("mod",mod);
            body.put("device",3);
            body.put("action","setmeter");
            body.put("value",value);
            observable = AcApi.meterSettingV2(body);
        } else {
            JSONObject body = new JSONObject(true);
            body.put("enb", enb?"on":"off");
            body.put("mod",String.valueOf(mod));
            observable = AcApi.meterSettingV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    public void regulateSetting(boolean enb,boolean enb_PF,int target_PF, int target, CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        // Storage devices are tested before isNewVersion and win over it: they send target and
        // regulate only, ignoring both PF arguments. New-version devices add enb_PF and target_PF,
        // and those flags map to 10 for true and 5 for false; old devices get regulate as 1/0 and
        // no PF fields. For example enb=true, enb_PF=false on a new non-storage device sends
        // regulate 10 and enb_PF 5.
        if (currentDeviceInfo.isStorage()){
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            value.put("target", target);
            value.put("regulate",enb?10:5);
            body.put("device",3);
            body.put("action","setmeter");
            body.put("value",value);
            observable = AcApi.meterSettingV2(body);
        }else if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            value.put("target", target);
            value.put("regulate", enb?10:5);
            value.put("enb_PF",enb_PF?10:5);
            value.put("target_PF",target_PF);
            body.put("device",3);
            body.put("action","setmeter");
            body.put("value",value);
            observable = AcApi.meterSettingV2(body);
        } else {
            JSONObject body = new JSONObject(true);
            body.put("target", target);
            body.put("regulate", enb?1:0);
            observable = AcApi.meterSettingV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    //获取Wifi列表
    public void getWifiList(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getWifiListV2();
        } else {
            observable = AcApi.getWifiListV1();
        }
        getAction(observable,cgiCallback);
    }

    //设置Wifi Sta
    public void setWifiSta(String ssid,String psw, CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        // Unlike the other new-format setters, this body carries no "device" key; the old format
        // uses the keys sid and pwd.
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            body.put("action","station");
            value.put("ssid", ssid);
            value.put("psw", psw);
            body.put("value",value);
            observable = AcApi.wlanSettingStaV2(body);
        } else {
            JSONObject body = new JSONObject();
            body.put("sid",ssid);
            body.put("pwd",psw);
            observable = AcApi.wlanSettingStaV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    //设置Wifi Ap
    public void setWifiAp(String ssid, CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        // Only the SSID is sent, under "ssid" in the new format and "sid" in the old one.
        if (currentDeviceInfo.isNewVersion()) {
            JSONObject body = new JSONObject(true);
            JSONObject value = new JSONObject(true);
            body.put("action","ap");
            value.put("ssid", ssid);
            body.put("value",value);
            observable = AcApi.wlanSettingApV2(body);
        } else {
            JSONObject body = new JSONObject();
            body.put("sid",ssid);
            observable = AcApi.wlanSettingApV1(body);
        }
        settingAction(observable,cgiCallback);
    }

    //获取wlan sta配置
    public void getWlanSta(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getWlanStaInfoV2();
        } else {
            observable = AcApi.getWlanStaInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    //获取wlan ap配置
    public void getWlanAp(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getWlanApInfoV2();
        } else {
            observable = AcApi.getWlanApInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    //获取逆变器信息
    public void getInvInfo(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getInverterInfoV2();
        } else {
            observable = AcApi.getInverterInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    //获取模块信息
    public void getWlanInfo(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getWlanInfoV2();
        } else {
            observable = AcApi.getWlanInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    //获取inverter数据
    public void getInvData(String name,CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            // name is passed unchanged to whichever endpoint the version selects.
            observable = AcApi.getInverterDataV2(name);
        } else {
            observable = AcApi.getInverterDataV1(name);
        }
        getAction(observable,cgiCallback);
    }

    //设置扫描次数
    //v1版本专属
    public void setScanInvCnt(String cnt,CgiCallback cgiCallback){
        // Does not consult currentDeviceInfo; the count goes as a string under "dat".
        JSONObject body = new JSONObject();
        body.put("dat", cnt);
        settingAction(AcApi.setInvScanCntV1(body),cgiCallback);
    }

    //获取调节信息
    public void getRegulateInfo(CgiCallback cgiCallback){
        Observable<JSONObject> observable;
        if (currentDeviceInfo.isNewVersion()) {
            observable = AcApi.getRegulateInfoV2();
        } else {
            observable = AcApi.getRegulateInfoV1();
        }
        getAction(observable,cgiCallback);
    }

    //开关逆变器
    public void switchInverter(boolean open,CgiCallback cgiCallback){
        JSONObject body = new JSONObject(true);
        JSONObject value = new JSONObject(true);
        // Always the new format; fir_start 10 is added only when switching on, and power is 2 for
        // on and 1 for off.
        body.put("device",2);
        body.put("action","setpower");
        if (open){
            value.put("fir_start",10);
        }
        value.put("power", open?2:1);
        body.put("value",value);
        settingAction(AcApi.switchInverter(body), cgiCallback);
    }


    //modbus读取方法
    public void modbusRead(String instruction, String inverter, ModbusCallback modbusCallback) {
        String data = modbusReadEntry(instruction, inverter);
        // The send log is built before the request so the callback can attach the reply; the
        // exchange is recorded even when the reply is an error.
        JSONObject log = getSendLog(data);
        Observable<JSONObject> observable = currentDeviceInfo.isNewVersion()?
                AcApi.modbusActionV2(getModbusJson(data)):AcApi.modbusActionV1(getModbusJson(data));

        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                log.put("logReceive",responseBody);
                recordLog(log);
                // "err" is checked in "dat" for both versions, although new-version replies
                // otherwise carry their payload in "data".
                if (("err").equalsIgnoreCase(responseBody.getString("dat"))){
                    modbusCallback.onFail("(err)");
                    return;
                }
                String dat = currentDeviceInfo.isNewVersion()?responseBody.getString("data"):responseBody.getString("dat");
                // A payload of ten characters or fewer is reported as failure, wrapped in
                // parentheses, e.g. "(0103)"; a longer one is treated as register data and goes to
                // onSuccess.
                if (dat.length() <= 10){
                    modbusCallback.onFail("(" + dat + ")");
                } else {
                    modbusCallback.onSuccess(dat);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport errors give an empty message, unlike the CGI methods, which pass the
                // throwable's text.
                modbusCallback.onFail("");
            }
        });

    }

    //modbus写单行方法
    public void modbusWriteSingle(String instruction, String inverter, int data, ModbusCallback modbusCallback) {
        String primitiveData = modbusWriteEntry(instruction, inverter, data);
        JSONObject log = getSendLog(primitiveData);
        Observable<JSONObject> observable = currentDeviceInfo.isNewVersion()?
                AcApi.modbusActionV2(getModbusJson(primitiveData)):AcApi.modbusActionV1(getModbusJson(primitiveData));
        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                log.put("logReceive",responseBody);
                recordLog(log);
                if (("err").equalsIgnoreCase(responseBody.getString("dat"))){
                    modbusCallback.onFail("(err)");
                    return;
                }
                String dat = currentDeviceInfo.isNewVersion()?responseBody.getString("data"):responseBody.getString("dat");
                // The write counts as successful only when the device echoes the exact frame that
                // was sent, compared ignoring case.
                if (primitiveData.equalsIgnoreCase(dat)) {
                    modbusCallback.onSuccess(dat);
                } else {
                    modbusCallback.onFail("(" + dat + ")");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                modbusCallback.onFail("");
            }
        });
    }

    //modbus写多行方法
    public void modbusWriteAll(String instruction, String inverter, byte[] data,ModbusCallback modbusCallback) {
        String primitiveData = modbusWriteAllEntry(instruction, inverter, data);
        // The expected reply is a function 16 frame built from the same address and the count in
        // instruction's third field, so that count must match what the device echoes for a
        // completed write to be reported as success.
        String responseData = modbusWriteAllOld(instruction, inverter);
        JSONObject log = getSendLog(primitiveData);
        Observable<JSONObject> observable = currentDeviceInfo.isNewVersion()?
                AcApi.modbusActionV2(getModbusJson(primitiveData)):AcApi.modbusActionV1(getModbusJson(primitiveData));
        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                log.put("logReceive",responseBody);
                recordLog(log);
                if (("err").equalsIgnoreCase(responseBody.getString("dat"))){
                    modbusCallback.onFail("(err)");
                    return;
                }
                String dat = currentDeviceInfo.isNewVersion()?responseBody.getString("data"):responseBody.getString("dat");
                if (responseData.equalsIgnoreCase(dat)) {
                    modbusCallback.onSuccess(dat);
                } else {
                    modbusCallback.onFail("(" + dat + ")");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                modbusCallback.onFail("");
            }
        });
    }

    //modbus WriteLine方法
    public void modbusWriteLine(String instruction, String inverter, ModbusCallback modbusCallback) {
        // Pads a one-character inverter address to two characters, e.g. "1" becomes "01"; longer
        // values are used unchanged.
        inverter = inverter.length() < 2 ? "0"+ inverter : inverter;
        String primitiveData = InstructionsUtil.buildWriteLine(inverter + instruction);
        // The expected reply is buildWriteLine applied to the first 12 characters of the sent
        // frame; a frame shorter than 12 characters makes substring throw.
        String responseData = InstructionsUtil.buildWriteLine(primitiveData.substring(0,12));
        JSONObject log = getSendLog(primitiveData);
        Observable<JSONObject> observable = currentDeviceInfo.isNewVersion()?
                AcApi.modbusActionV2(getModbusJson(primitiveData)):AcApi.modbusActionV1(getModbusJson(primitiveData));
        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                log.put("logReceive",responseBody);
                recordLog(log);
                if (("err").equalsIgnoreCase(responseBody.getString("dat"))){
                    modbusCallback.onFail("(err)");
                    return;
                }
                String dat = currentDeviceInfo.isNewVersion()?responseBody.getString("data"):responseBody.getString("dat");
                if (responseData.equalsIgnoreCase(dat)) {
                    modbusCallback.onSuccess(dat);
                } else {
                    modbusCallback.onFail("(" + dat + ")");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                modbusCallback.onFail("");
            }
        });
    }


    /**
     * Success requires "dat" to equal "OK" ignoring case, for both request formats; any other
     * value, including null when the key is absent, is handed to onFail as is.
     */
    private void settingAction(Observable<JSONObject> observable, CgiCallback cgiCallback) {
        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                if (("OK").equalsIgnoreCase(responseBody.getString("dat"))){
                    cgiCallback.onSuccess(responseBody);
                } else {
                    cgiCallback.onFail(responseBody.getString("dat"));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });
    }

    /**
     * Read requests do no content check; any parsed response counts as success.
     */
    private void getAction(Observable<JSONObject> observable, CgiCallback cgiCallback){
        observable.compose(SchedulersUtil.schedulers()).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNetResponse(JSONObject responseBody) {
                cgiCallback.onSuccess(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cgiCallback.onFail(e.toString());
            }
        });
    }


    /**
     * onSuccess receives the hex payload; onFail receives "(err)", the unexpected payload in
     * parentheses, or an empty string after a transport error.
     */
    public interface ModbusCallback {
        void onFail(String message);
        void onSuccess(String message);
    }

    /**
     * onFail receives either the "dat" value of a rejected setting or the text of a transport
     * error.
     */
    public interface CgiCallback {
        void onFail(String message);
        void onSuccess(JSONObject json);
    }

    //生成modbus读取指令，instruction 以逗号分隔，依次为类型、起始地址、数量
    private String modbusReadEntry(String instruction, String inverter) {
        String[] infoArray = instruction.split(",");
        // A type of "4" selects function code 3 and any other type selects 4; the address is made
        // zero-based, so "4,40001,2" gives function 3, start 40000, count 2. Missing fields throw
        // ArrayIndexOutOfBoundsException and non-numeric ones throw NumberFormatException.
        byte function = "4".equalsIgnoreCase(infoArray[0]) ? (byte) 3 : (byte) 4;
        int dida = Integer.parseInt(infoArray[1]) - 1;
        int nums = Integer.parseInt(infoArray[2]);
        return ByteUtil.BytestoHexString1(InstructionsUtil.buildString(function, inverter, dida, nums));
    }

    //modbus写单行方法
    private String modbusWriteEntry(String instruction, String inverter, int data) {
        String[] infoArray=instruction.split(",");
        int dida = Integer.parseInt(infoArray[1]) - 1;
        // Only the address field of instruction is used; the value to write fills the slot that a
        // read frame uses for the register count.
        int nums = data;
        return ByteUtil.BytestoHexString1(InstructionsUtil.buildString((byte) 6, inverter, dida, nums));
    }

    //modbus写多行 参数在 bytes
    private String modbusWriteAllEntry(String instruction, String inverter, byte[] bytes) {
        String[] infoArray=instruction.split(",");
        // The address is made zero-based here as well; buildWriteAll returns the hex string
        // directly, so no ByteUtil conversion is needed.
        int dida = Integer.parseInt(infoArray[1]) - 1;
        return InstructionsUtil.buildWriteAll(inverter,dida,bytes);
    }

    //modbus写多行方法(old)
    private String modbusWriteAllOld(String instruction, String inverter) {
        String[] infoArray=instruction.split(",");
        int dida = Integer.parseInt(infoArray[1]) - 1;
        int nums = Integer.parseInt(infoArray[2]);
        // Builds only the function 16 frame that modbusWriteAll compares the device's reply
        // against; it is never sent itself.
        return ByteUtil.BytestoHexString1(InstructionsUtil.buildString((byte) 16, inverter, dida, nums));
    }

    //按设备版本选择字段名
    private JSONObject getModbusJson(String data){
        // The key chosen here matches the one the modbus callbacks read the reply payload from.
        JSONObject body = new JSONObject();
        if (currentDeviceInfo.isNewVersion()) {
            body.put("data", data);
        } else {
            body.put("dat", data);
        }
        return body;
    }

    private JSONObject getSendLog(String data){
        // Ordered so that logSend stays ahead of the logReceive entry added later when the log is
        // saved.
        JSONObject body = new JSONObject(true);
        body.put("logSend", data);
        return body;
    }

    private void recordLog(JSONObject log){
        // Logging is off unless the "log_on" preference is true; the default is false.
        if (SPUtil.getInstance().getBoolen("log_on",false)){
            if (FileUtils.saveLog(log)){
                // The broadcast is sent only after a successful save, so receivers see it once per
                // written entry.
                Intent intent = new Intent("com.brivitra.app.log_wirte_finish");
                MyApplication.getContext().sendBroadcast(intent);
            }else {
                Log.e("zyq", "写入日志失败");
            }
        }
    }

}
