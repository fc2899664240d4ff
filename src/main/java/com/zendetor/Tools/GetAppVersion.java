package com.zendetor.Tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's version from the package manager.
 */
public class GetAppVersion {

	/**
	 * @return versionCode, or 0 if the package cannot be read
	 */
	public static int getAppVersion(Context context) {
		try {
			// Flag 0 asks only for the basic package fields, which include the version.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * @return versionName, or "" if the package cannot be read
	 */
	public static String getAppVersionName(Context context) {
		try {
			// The same lookup, returning the name shown to users instead of the code.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
