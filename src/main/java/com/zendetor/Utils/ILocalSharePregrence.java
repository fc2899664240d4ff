/*
 * Key names for SharedPreferences; MyAppUtils uses SP_IS_LOCAT_LIST as a preferences file name and
 * stores SP_IS_LOCAT and SP_LOCATION as keys inside that file.
 */
package com.zendetor.Utils;

public interface ILocalSharePregrence {
	/**
	 * 需要加载图片的列表
	 */
	public static final String SP_SHOULD_LOAD_IMAGE_LIST = "should_load_image_list";
	public static final String SP_SHOULD_LOAD_IMAGE_ARGS = "should_load_image_args";
	/**
	 * 已选定的城市
	 */
	public static final String SP_SELECT_CITY_LIST = "select_city_list";
	public static final String SP_SELECT_CITY = "select_city";
	public static final String SP_IS_SELECTED = "is_selected";
	/**
	 * 浏览过的城市
	 */
	public static final String SP_LAST_VISITY_CITY_LIST = "last_visity_city_list";
	public static final String SP_LAST_VISITY_CITIES = "last_visity_cities";
	/**
	 * 当前位置
	 */
	public static final String SP_IS_LOCAT_LIST = "is_locat_list";
	public static final String SP_IS_LOCAT = "is_locat";
	/**
	 * Read back by getLocation, which returns a placeholder text when this key was never written.
	 */
	public static final String SP_LOCATION = "location";

}
