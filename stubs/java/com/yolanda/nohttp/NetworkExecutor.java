// Stand-in for NoHttp's NetworkExecutor: the pluggable part that does the HTTP exchange itself.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;

import java.io.IOException;

public interface NetworkExecutor {

    /**
     * Sends the request (with cookie as its Cookie header when not null), fills reply with the
     * reply's code and headers, and returns the reply body. Timeouts are in milliseconds.
     */
    byte[] execute(Request<?> request, String cookie, int connectTimeout, int readTimeout, Headers reply)
            throws IOException;
}
