// Stand-in for NoHttp's Logger: error logging under one tag, printed only when debug is on.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;
    private static String tag = "NoHttp";

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void e(String msg) {
        if (debug)
            Log.e(tag, msg);
    }
}
