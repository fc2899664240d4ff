package com.zendetor.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *时间转换的 测试用例
 * 
 */
public class TestTime {

	/**
	 * Manual check that round-trips a Chinese-formatted date through getTime and getStrTime.
	 */
	public static void main(String[] args) {

		// 测试时间格式 中文

		String user_time = "2010年12月08日11时17分00秒";

		System.out.println(user_time);

		// getTime parses with the same Chinese pattern that getStrTime formats with.
		String re_str = getTime(user_time);

		System.out.println(re_str);

		String getdata = getStrTime(re_str);

		System.out.println(getdata);

	}

	/**
	 * 将用户提交的时间转换为long(标准时间)
	 * 
	 * @param user_time
	 * @return
	 */
	public static String getTime(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Date d;
		try {
			d = sdf.parse(user_time);
			long l = d.getTime();
			String str = String.valueOf(l);
			// Keeps the first 10 digits of the millisecond value, giving whole seconds for
			// present-day dates with 13-digit millis.
			re_time = str.substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}

	/**
	 * 转换时间 将long(标准时间) 转换为***年**月**日 **:**:**
	 * 
	 * @param cc_time
	 * @return
	 */
	public static String getStrTime(String cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		// 例如：cc_time=1291778220
		long lcc_time = Long.valueOf(cc_time);
		// Input is in seconds; e.g. 1291778220 becomes 1291778220000 ms.
		re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		return re_StrTime;

	}
}
