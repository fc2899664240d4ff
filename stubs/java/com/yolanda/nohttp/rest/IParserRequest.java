// Stand-in for NoHttp's IParserRequest: the side of a request a Response hands back, including how
// its reply body becomes the result.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.Map;

public interface IParserRequest<T> {

    RequestMethod getRequestMethod();

    String getCacheKey();

    /** The form parameters in the order added; values are Strings or BasicBinarys. */
    Map<String, Object> getParamKeyValues();

    /** Turns the reply body into the result; throws when it cannot. */
    T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}
