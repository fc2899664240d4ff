package com.zendetor.Tools;

public class CommonAPI {

	/**
	 * 判断手机号: 11 digits, starting with 1 and then 3 to 9.
	 */
	public static boolean isMobileNO(String mobiles) {
		// matches covers the whole string; 12345678901 fails on its second digit.
		return mobiles.matches("^1[3-9]\\d{9}$");
	}
}
