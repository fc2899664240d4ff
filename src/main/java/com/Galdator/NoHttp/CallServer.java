/*
 * Keeps the older add signature and turns its boolean loading flag into a tips string for
 * CallServer2, which does the queuing, the dialog and the callbacks.
 */
package com.Galdator.NoHttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;

/**
 * 请求队列（单例）：isLoading 时显示 "加载中" 对话框，否则不显示；请求交给 CallServer2 的队列。
 */
public class CallServer {

    private static CallServer callServer;

    /**
     * Created on first use; synchronized so concurrent first calls share one instance.
     */
    public synchronized static CallServer getRequestInstance() {
        if (callServer == null)
            callServer = new CallServer();
        return callServer;
    }

    /**
     * 添加一个请求到请求队列。
     *
     * @param canCancel 加载框可否取消（HttpResponseListener2 的对话框自行决定，这里不用）
     * @param isLoading 是否显示加载框
     */
    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback, boolean canCancel,
                        boolean isLoading) {
        // isLoading true becomes the loading text; false becomes "", which makes CallServer2 show
        // no dialog.
        CallServer2.getRequestInstance().add(context, what, request, callback, isLoading ? "加载中" : "");
    }

    /**
     * 取消 sign 标记的所有请求。
     */
    public void cancelBySign(Object sign) {
        CallServer2.getRequestInstance().cancelBySign(sign);
    }
}
