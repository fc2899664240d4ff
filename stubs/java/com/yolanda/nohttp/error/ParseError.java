// Stand-in for NoHttp's ParseError: the reply body could not be turned into the request's result.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message) {
        super(message);
    }
}
