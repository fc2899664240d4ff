// Stand-in for NoHttp's Response: the result of one request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public interface Response<T> {

    /** The parsed result; null when the request failed or a non-2xx reply could not be parsed. */
    T get();

    /** Null when the request succeeded. */
    Exception getException();

    IParserRequest<T> request();

    /** The HTTP code, 0 when no reply came. */
    int responseCode();

    boolean isFromCache();

    Headers getHeaders();

    long getNetworkMillis();
}
