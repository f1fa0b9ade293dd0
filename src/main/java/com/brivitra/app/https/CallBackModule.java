/*
 * Wraps a response body string and reads a status header from it at construction. Gson maps the
 * top-level status_code, status_msg and time fields into the inner JSHEAD, and the code and
 * message are copied out so isSuccess can test for the string "200". Other readers re-parse the
 * same body on demand, either into a caller's class with Gson or into org.json objects that are
 * cached after their first successful parse.
 */
package com.brivitra.app.https;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallBackModule{
    private JSONObject mJSONObject;
    private JSONArray mJSONArray;

    public class JSHEAD {
        private String  status_code="-1";
        private String  status_msg="-1";
        private String  time="-1";

        public String getStatus_code() {
            return status_code;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    private JSHEAD  head =null;
    private String status_msg = "-1";
    private String status_code = "-1";
    private String response = "-1";

    public CallBackModule(String response) {
        this.response = response;

            if(null==head){
                // Gson returns null for an empty body and throws on text that is not JSON; both
                // cases fall back to a fresh JSHEAD holding "-1" in every field, so status_code
                // reads "-1" and isSuccess is false.
                try {
                    head=new Gson().fromJson(this.response,JSHEAD.class);
                    if(null==head) head=new JSHEAD();
                }catch (Exception e){
                    head=new JSHEAD();
                }
            }
        status_code=head.getStatus_code();
        status_msg=head.getStatus_msg();
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getStatus_code() {
        return status_code;
    }

    /**
     * Changes only what later parses see; the status fields copied in the constructor and any
     * cached JSON object or array still reflect the old body.
     */
    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Builds a new Gson on each call and maps the whole body, not just the header, into clazz.
     */
    public <T> T toBean(Class<T> clazz) throws Exception {
        return new Gson().fromJson(response, clazz);
    }

    public <T> T toBeanserializeNulls(Class<T> clazz) throws Exception {
        return new GsonBuilder().serializeNulls().create().fromJson(response, clazz);
    }

    public JSONArray toArray() throws Exception {
        // A body that is not a JSON array makes the constructor throw, so the cache stays null and
        // the next call parses again.
        if (mJSONArray == null) {
            mJSONArray = new JSONArray(response);
        }
        return mJSONArray;
    }

    public JSONObject toObject() throws Exception {
        if (mJSONObject == null) {
            mJSONObject = new JSONObject(response);
        }
        return mJSONObject;
    }

    /**
     * Tests the status_code inside the body, not the HTTP status: a body with "status_code":"200"
     * is a success, while an HTTP 200 whose body holds "10001" is not.
     */
    public boolean isSuccess() {
        if("200".equals(status_code)) return true;
        return false;
    }
}
