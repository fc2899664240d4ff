package com.Galdator.NoHttp;

import com.yolanda.nohttp.rest.Response;

/**
 * <p>Title: HttpListener</p>
 * <p>Description: Http监听</p>
 */

public interface HttpListener<T> {

    /**
     * 返回成功
     *
     * @param what     请求标志
     * @param response 返回结果
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 返回失败
     *
     * @param what     请求标志
     * @param response 返回结果
     */
    void onFailed(int what, Response<T> response);
}
