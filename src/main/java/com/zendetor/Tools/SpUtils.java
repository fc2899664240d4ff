package com.zendetor.Tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's settings and login data in one SharedPreferences file.
 */
public class SpUtils {

	private static final String FILE_NAME = "sp_config";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key gives "nothing", never null.
	 */
	public static String getString(Context context, String key) {
		return getSp(context).getString(key, "nothing");
	}

	/**
	 * A missing key gives 0, so an unset "ID" reads as logged out.
	 */
	public static int getInt(Context context, String key) {
		return getSp(context).getInt(key, 0);
	}

	public static void saveString(Context context, String key, String value) {
		// apply updates the in-memory values at once and writes the file in the background, so a
		// read right after sees the new value.
		getSp(context).edit().putString(key, value).apply();
	}

	public static void saveInt(Context context, String key, int value) {
		getSp(context).edit().putInt(key, value).apply();
	}
}
