/*
 * Owns one NoHttp request queue for every call made through this class. add wraps each callback in
 * an HttpResponseListener2 before queuing, and cancelBySign acts on the same queue.
 */
package com.Galdator.NoHttp;

import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestQueue;
import com.yolanda.nohttp.rest.Request;

/**
 * 请求队列（单例）：每个请求包进 HttpResponseListener2，由它显示 tips 对话框并把结果交给 HttpListener。
 */
public class CallServer2 {

    private static CallServer2 callServer;

    private RequestQueue requestQueue;

    /**
     * Private, so the queue is made once, through getRequestInstance.
     */
    private CallServer2() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer2 getRequestInstance() {
        if (callServer == null)
            callServer = new CallServer2();
        return callServer;
    }

    /**
     * 添加一个请求到请求队列。
     *
     * @param tips 加载提示，"" 不显示对话框
     */
    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback, String tips) {
        // what is handed back to the callback to tell requests apart. A new wrapper per request
        // keeps each request's dialog and callback separate.
        requestQueue.add(what, request, new HttpResponseListener2<T>(context, request, callback, tips));
    }

    /**
     * 取消 sign 标记的所有请求。
     */
    public void cancelBySign(Object sign) {
        // Cancels requests whose sign equals the given object, such as the Context that
        // UpdateManger sets as the sign.
        requestQueue.cancelBySign(sign);
    }
}
