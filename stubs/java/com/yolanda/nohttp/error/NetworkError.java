// Stand-in for NoHttp's NetworkError: the request could not reach the server (connection or other IO failure).
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}
