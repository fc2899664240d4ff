// Stand-in for the Baidu map SDK's SDKInitializer: the stand-in map needs no engine or key, so this only
// keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
