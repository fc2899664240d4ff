/*
 * Writes three info lines under tag RequestLog for one request: its what code, method and cache
 * key, then the params map, then the JSON.
 */
package com.Galdator.NoHttp;

import android.util.Log;

import java.util.Map;

/**
 * 打印请求日志：请求方式、地址、参数和返回的 JSON。
 */
public class RequestLog {

    private static final String TAG = "RequestLog";

    /**
     * An instance method, so callers create a RequestLog before logging.
     */
    public void PrintLog(int what, String method, String cacheKey, Map<String, Object> params, String json) {
        Log.i(TAG, "what=" + what + " " + method + " " + cacheKey);
        Log.i(TAG, "params=" + params);
        Log.i(TAG, "json=" + json);
    }
}
