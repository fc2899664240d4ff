/*
 * Measures whole hours between two "yyyy-MM-dd HH:mm" strings, or from one string to now,
 * truncating toward zero. Any exception during parsing leaves the result at 0.
 */
package com.zendetor.Tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间比较工具类
 */
public class TimeCompare {
	/**
	 * Milliseconds in one hour.
	 */
	private final static int hour=1000*60*60;
	
	/**
	 * 时间差单位 小时(h)
	 */
	public static int compareHourTime(String start,String end) {
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
        Date d1;
        Date d2;
        int hours=0 ;  
		try {
			  d1 = df.parse(end);  
	          d2 = df.parse(start); 
	        
	           // For example, start 10:00 and end 13:59 give 3; an end before the start gives a
	           // negative count.
	           hours=(int) ((d1.getTime() - d2.getTime())/hour);  
			
		} catch (Exception e) {
		}
		return hours;
	}
	/**
	 * 时间差单位 小时(h)
	 */
	public static int compareHourTime(String start) {
		
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
        int hours = 0;
		try {
			Date d1 = sdf.parse(start);  
	        long elapsed = System.currentTimeMillis()-d1.getTime();
			hours =(int) (elapsed/hour);
		} catch (Exception e) {
		}   
        
		return hours;
	}
}
