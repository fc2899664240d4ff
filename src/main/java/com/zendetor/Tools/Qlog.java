package com.zendetor.Tools;

import android.util.Log;

/**
 * Debug log switch: MyApplication sets DEBUG, and nothing is logged while it is false.
 */
public class Qlog {

	/**
	 * Static and writable, so one assignment switches logging for the whole process.
	 */
	public static boolean DEBUG = false;

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}
}
