// Stand-in for NoHttp's Request: URL, method, form parameters, multipart switch and cancel sign.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> implements IParserRequest<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean multipartFormEnable;
    private Object cancelSign;

    Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, BasicBinary binary) {
        params.put(key, binary);
    }

    public void setMultipartFormEnable(boolean enable) {
        multipartFormEnable = enable;
    }

    /** Sent as multipart/form-data when switched on or when any parameter is a file. */
    public boolean isMultipartFormEnable() {
        for (Object value : params.values())
            if (value instanceof BasicBinary)
                return true;
        return multipartFormEnable;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return method;
    }

    @Override
    public String getCacheKey() {
        return url;
    }

    @Override
    public Map<String, Object> getParamKeyValues() {
        return params;
    }
}
