/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings and epoch values, and turns elapsed time into
 * short Chinese labels. getTime parses a string to milliseconds, and getStrTime formats from
 * seconds. getFormartTime works from a millisecond timestamp, while handTime and AddTime parse a
 * string and measure it against the current clock. Each call builds its own SimpleDateFormat in
 * the device's default time zone, so no formatter is shared between calls.
 */
package com.zendetor.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description:时间转换
 */

public class Time {
	/**
	 * Static; a parse failure returns -1 rather than the result of an earlier call.
	 */
	private static long l;
	/**
	 * 将用户提交的时间转换为long(标准时间)
	 * 
	 * @param user_time
	 *            格式 "2013-11-1 13:11:33"
	 * @return -1 when user_time does not match the format
	 */
	public static long getTime(String user_time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		try {
			d = sdf.parse(user_time);
			// l holds milliseconds since the epoch, as Date.getTime gives them.
			l = d.getTime();
			String str = String.valueOf(l);
			int length = str.length();
			str.substring(0, length);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		return l;
	}

	/**
	 * 转换时间 将long(标准时间) 转换为***年**月**日 **:**:**
	 * 
	 * @param cc_time
	 * @return
	 */
	public static String getStrTime(long cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 例如：cc_time=1291778220
		// Takes seconds, though getTime returns milliseconds; passing its result straight in
		// multiplies by 1000 twice.
		re_StrTime = sdf.format(new Date(cc_time * 1000L));
		return re_StrTime;

	}
	
	
	/**
	 * 微博时间显示规则
	 * 60分钟内，以分钟显示
	 * 60~1440分钟(24小时)，以小时显示为单位
	 * 大于1440分钟，以天为单位
	 * 大于10天，以(月-日) 显示
	 * @param publishtime
	 * @return
	 */
	public static String getFormartTime(long publishtime){
		
		String c_time = null;
		Date date = null;
		long time = System.currentTimeMillis() / 1000;
		// Both times are cut to whole seconds before subtracting.
		publishtime = publishtime /1000;
		long t =  time - publishtime;
			
		// For example, t = 150 s gives "2分钟前" and t = 59 s gives "刚刚". A publishtime in the future
		// gives a negative t, which also falls to "刚刚".
		if ((t / 60) < 60) {// 60分钟之内
			if ((t / 60) <= 0) {// 60分钟之内
				c_time = "刚刚";
			} else {
				c_time = (t / 60) + "分钟前";
			}
		} else if ((t / 3600) < 24) {// 60分之后 24小时之内
			c_time = t / 3600 + "小时前";
		} else if ((t / 3600 / 24) < 10) {// 24小时之后 10天之内
			c_time = t / 3600 / 24 + "天前";
		} else {// 大于10天
			// Ten days or more shows the month and day of publishtime; multiplying by 1000
			// restores milliseconds, with the sub-second part already dropped.
			date = new Date(publishtime * 1000);
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
			c_time = dateFormat.format(date);
		}
		return c_time;
	}
	

	/**
	 * @param time
	 * @return 时间格式化
	 */
	public static String handTime(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// A null or blank string gives an empty label, and an unparseable one falls through to
			// null after the stack trace is printed.
			if (time != null && !"".equals(time.trim())) {
				Date date = simpleDateFormat.parse(time);
				long t1 = System.currentTimeMillis();
				long t2 = date.getTime();
				long t = (t1 - t2) / 1000;
				// The largest whole unit wins. For example, 90000 s gives "1天前" and 3700 s gives
				// "1小时前", and a future time gives "刚刚".
				if (t / (60 * 60 * 24) > 0) {
					return t / (60 * 60 * 24) + "天前";
				} else if (t / (60 * 60) > 0) {
					return t / (60 * 60) + "小时前";
				} else if (t / (60) > 0) {
					return t / (60) + "分钟前";
				} else {
					return "刚刚";
				}
			} else {
				return "";
			}
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return null;

	}
	
	/**
	 * @param time
	 * @return 时间格式化
	 */
	public static String AddTime(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// A null or blank string gives an empty label, and an unparseable one gives null.
			if (time != null && !"".equals(time.trim())) {
				Date date = simpleDateFormat.parse(time);
				long t1 = System.currentTimeMillis();
				long t2 = date.getTime();
				long t = (t1 - t2) / 1000;
				
				// A year is counted as 365 days and a month as 30 days; the next smaller unit is
				// added only when its remainder is non-zero. For example, 400 days is 1 year plus
				// 35 days, which is 1 month, so the label is "1年1月".
				if (t / (60 * 60 * 24 * 365) > 0) {
					if(t % (60 * 60 * 24 * 365) / (60 * 60 * 24 * 30) > 0){
						return t / (60 * 60 * 24 * 365) + "年"+t % (60 * 60 * 24 * 365) / (60 * 60 * 24 * 30)+"月";
					}else{
						return t / (60 * 60 * 24 * 365) + "年";
					}
				} else if (t / (60 * 60 * 24 * 30)> 0) {
					if(t % (60 * 60 * 24 * 30) / (60 * 60 * 24) >0){
						return t / (60 * 60 * 24 * 30) + "月"+t % (60 * 60 * 24 * 30) / (60 * 60 * 24)+"天";
					}else{
						return t / (60 * 60 * 24 * 30) + "月";
					}
				} else if (t / (60 * 60 * 24) > 0) {
					if(t % (60 * 60 * 24) / (60 * 60)>0){
						return t / (60 * 60 * 24) + "天"+t % (60 * 60 * 24) / (60 * 60)+"小时";
					}else{
						return t / (60 * 60 * 24) + "天";
					}
				
				}else if (t / (60 * 60) > 0) {
					return t / (60 * 60) + "小时";
				} else if (t / (60) > 0) {
					return t / (60) + "分钟";
				} else {
					// Less than a minute, or a time in the future, gives "新人".
					return "新人";
				}
			} else {
				return "";
			}
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return null;

	}
}
