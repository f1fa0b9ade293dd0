package com.brivitra.app.alibaba.model;

import java.util.Map;
import java.util.TreeMap;

/**
 * The HTTP answer: status code, headers (one value per name, names matched without regard to case)
 * and the raw body bytes.
 */
public class ApiResponse {
    private int code;
    private String message;
    private Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private byte[] body;

    public ApiResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
