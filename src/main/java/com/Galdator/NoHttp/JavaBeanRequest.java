/*
 * Turns a response body into an object of the class given at construction, so a queue can hand
 * typed results to its listeners.
 */
package com.Galdator.NoHttp;

import com.google.gson.Gson;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.rest.RestRequest;

/**
 * 把服务器返回的 UTF-8 JSON 用 Gson 解析成 clazz 的请求；空的或无效的 JSON 抛出异常。
 */
public class JavaBeanRequest<T> extends RestRequest<T> {

    private Class<T> clazz;

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        // The body is decoded as UTF-8 whatever charset the headers name, and Gson fills fields
        // whose names match the JSON keys.
        T result = new Gson().fromJson(new String(responseBody, "UTF-8"), clazz);
        // Gson returns null for an empty body; this turns that case into a ParseError.
        if (result == null)
            throw new ParseError("返回数据为空");
        return result;
    }
}
