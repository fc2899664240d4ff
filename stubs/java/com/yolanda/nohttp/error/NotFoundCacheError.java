// Stand-in for NoHttp's NotFoundCacheError: a cache-only request found no cached reply (the stand-in never raises it; it keeps no cache).
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }
}
