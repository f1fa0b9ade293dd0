/*
 * Turns error keys into messages from a JSON table stored as an app asset, choosing the file by
 * the language Utils.getLanguage reports and falling back to the English file. The singleton is
 * created when the class loads, and its constructor calls getCode once. The parsed table is then
 * cached, so the language in effect at the first successful load decides the table for all later
 * lookups.
 */
package com.brivitra.app.https;

import android.util.Log;

import com.brivitra.app.utils.FileUtils;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ErrorCode {
    private static ErrorCode mInstance = new ErrorCode();
    private JSONObject mErrorCode;

    public static ErrorCode getInstance() {
        return mInstance;
    }

    private ErrorCode() {
        getCode();
    }

    private JSONObject getCode(){
        String strJSON = "errorcode_en.json";
        if(Utils.getLanguage().equals("zh_CN")){
            strJSON = "errorcode_cn.json";
        }else if(Utils.getLanguage().equals("fr_FR")){
            strJSON = "errorcode_fr.json";
        }else if(Utils.getLanguage().equals("nl_NL")){
            strJSON = "errorcode_nl.json";
        }else if(Utils.getLanguage().equals("pl_PL")){
            strJSON = "errorcode_pl.json";
        }
        // Only a null table triggers a read, so after a failed parse every later lookup tries to
        // read and parse the asset again.
        if (mErrorCode == null) {
            synchronized (this) {
                try {
                    Log.e("ErrorCode",FileUtils.getFromAssets(Utils.getContext(),strJSON));
                    mErrorCode = JSON.parseObject(FileUtils.getFromAssets(Utils.getContext(),strJSON));
                } catch (Exception e) {
                    mErrorCode = null;
                }
            }
        }
        return mErrorCode;
    }

    public String errorMsg(String key) {
        JSONObject code = getCode();
        // Without a table the key comes back with a prefix, e.g. "errorcode: 10001"; with a table,
        // an unknown key yields null from fastjson's getString.
        if( code==null ){
            return "errorcode: "+key;
        }
        return code.getString(key);
    }
    public String errorMsg(String key,String error){
        JSONObject code = getCode();
        if( code==null ){
            return error;
        }
        // Falls back to the caller's error text both when the table is missing and when the key is
        // absent from it.
        String msg = code.getString(key);
        return msg == null ? error : msg;
    }
}
