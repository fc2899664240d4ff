// Stand-in for the Umeng share SDK's PlatformConfig: keeps each platform's app keys.
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinId, weixinSecret;
    static String sinaKey, sinaSecret, sinaRedirectUrl;
    static String qqZoneId, qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
        sinaSecret = secret;
        sinaRedirectUrl = redirectUrl;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
