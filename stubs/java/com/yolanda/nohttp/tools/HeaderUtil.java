// Stand-in for NoHttp's HeaderUtil: the longest expiry the stand-in gives a cookie (100 years).
package com.yolanda.nohttp.tools;

public class HeaderUtil {

    public static long getMaxExpiryMillis() {
        return 100L * 365 * 24 * 60 * 60 * 1000;
    }
}
