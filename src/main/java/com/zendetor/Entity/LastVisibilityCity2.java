/*
 * Plain holder that pairs a city name with an integer index; both fields are public and mutable.
 */
package com.zendetor.Entity;

public class LastVisibilityCity2 {
	public String cityName;
	
	public int indexs;
	
	public LastVisibilityCity2() {
		super();
	}

	public LastVisibilityCity2(String cityName, int indexs) {
		super();
		this.cityName = cityName;
		this.indexs = indexs;
	}
	
}
