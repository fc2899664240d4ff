// Stand-in for NoHttp's NoHttp entry point: holds the global Config set by initialize() and makes
// RequestQueues that run with it.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;

public class NoHttp {

    static Config config = new Config();

    public static void initialize(Context context, Config config) {
        NoHttp.config = config;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /**
     * Global settings; timeouts in milliseconds. Without a NetworkExecutor the queue uses OkHttp,
     * without a cookie store no cookies are kept.
     */
    public static class Config {
        int connectTimeout = 10 * 1000;
        int readTimeout = 10 * 1000;
        DBCookieStore cookieStore;
        NetworkExecutor networkExecutor;

        public Config setConnectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Config setReadTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        /**
         * The cache store is dropped, unlike NoHttp, which caches replies in it.
         */
        public Config setCacheStore(DBCacheStore cacheStore) {
            return this;
        }

        public Config setCookieStore(DBCookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public Config setNetworkExecutor(NetworkExecutor networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }
    }
}
