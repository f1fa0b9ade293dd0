/*
 * Holds one cloud API call before it is sent. The method and path are fixed at construction and
 * the host is set later. addParam routes each parameter into one of four maps by its
 * ParamPosition. The maps are LinkedHashMaps, so parameters keep the order in which they were
 * added, and a repeated name replaces the earlier value while keeping its first position. The
 * getters return the live maps, so callers can still change entries directly.
 */
package com.brivitra.app.alibaba.model;

import com.brivitra.app.alibaba.enums.ParamPosition;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the cloud API: host, path, and the parameters sorted by where they travel.
 */
public class ApiRequest {
    private String method;
    private String host;
    private String path;
    private Map<String, String> pathParams = new LinkedHashMap<>();
    private Map<String, String> querys = new LinkedHashMap<>();
    private Map<String, String> headers = new LinkedHashMap<>();
    private Map<String, String> formParams = new LinkedHashMap<>();
    /**
     * Raw body bytes, null until setBody is called; kept apart from formParams.
     */
    private byte[] body;

    public ApiRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public void addParam(String name, String value, ParamPosition position) {
        // A null value travels as an empty string, so every named parameter reaches the server.
        String v = value == null ? "" : value;
        // Only these four positions store the value; any other ParamPosition is dropped without
        // notice.
        switch (position) {
            case HEAD:
                headers.put(name, v);
                break;
            case QUERY:
                querys.put(name, v);
                break;
            case PATH:
                pathParams.put(name, v);
                break;
            case BODY:
                formParams.put(name, v);
                break;
        }
    }

    public String getMethod() {
        return method;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Map<String, String> getQuerys() {
        return querys;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
