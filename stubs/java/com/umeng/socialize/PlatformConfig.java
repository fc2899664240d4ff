// Stand-in for the Umeng share SDK's PlatformConfig: no platform client is started here, so the app keys are
// not needed.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String id, String key) {
    }
}
