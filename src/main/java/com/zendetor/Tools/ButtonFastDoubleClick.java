/*
 * Treats a click as too fast when it comes less than 1000 ms after the last accepted click.
 */
package com.zendetor.Tools;

public class ButtonFastDoubleClick {
	private static long lastClickTime;

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			return true;
		}
		// Only accepted clicks move the reference time; rejected clicks leave it unchanged.
		lastClickTime = time;
		return false;
	}
}
