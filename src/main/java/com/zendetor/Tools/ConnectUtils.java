/*
 * Answers network questions from the ConnectivityManager's active network: whether one exists,
 * whether it is available, and whether it is mobile or Wi-Fi. Both type checks call isConnected
 * first, so each returns false when there is no active network.
 */
package com.zendetor.Tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @Description:网络链接类
 */
public class ConnectUtils {
	/**
	 * @return true 移动网络
	 */
	public static boolean isMobile(Context context) {
		boolean isMobile = false;
		if (isConnected(context)) {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The active network is queried again after isConnected, and the null check covers the
			// case where it is gone by then.
			NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
			//移动网络
			if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				isMobile = true;
			}
		}
		return isMobile;
	}

	/**
	 * @return true 判断当前的网络是否是WIFI
	 */
	public static boolean isWIFI(Context context) {
		boolean isWifi = false;
		if (isConnected(context)) {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				isWifi = activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
			}
		}
		return isWifi;
	}

	/**
	 * @return true 连接
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
		// Any non-null active entry counts as connected here; its own connection state is not
		// consulted.
		return activeNetInfo != null;
	}

	/**
	 * @return true 可用
	 */
	public static boolean isConnected1(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
		// Returns false when there is no active network; otherwise the result is that entry's
		// isAvailable flag.
		return activeNetInfo == null ? false : activeNetInfo.isAvailable();
	}
}
