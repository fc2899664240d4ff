package com.zendetor.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.zendetor.DBHelper.DBManager;
import com.zendetor.Entity.LastVisibilityCity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地项目集中管理工具类
 * 
 */
public final class MyAppUtils{
	private MyAppUtils(){}
	
	/**
	 * 取本地定位城市
	 * @param context :Application 级别 的上下文
	 * @return
	 */
	public static String getLocation(Context context) {
		SharedPreferences sp = context.getSharedPreferences(ILocalSharePregrence.SP_IS_LOCAT_LIST, Context.MODE_PRIVATE);
		// Until locat has been called this returns the placeholder text instead of a city.
		String city = sp.getString(ILocalSharePregrence.SP_LOCATION, "正在定位中...");
		return city;
	}
	
	/**
	 * 判断是否已定位定位到当前位置
	 * @param context	:Application 级别 的上下文
	 * @return
	 */
	public static boolean islocat(Context context) {
		SharedPreferences sp = context.getSharedPreferences(ILocalSharePregrence.SP_IS_LOCAT_LIST, Context.MODE_PRIVATE);
		boolean isLocat = sp.getBoolean(ILocalSharePregrence.SP_IS_LOCAT, false);
		return isLocat;
	}

	/**
	 * 本地定位到当前城市
	 * @param isLocat	:是否定位成功
	 * @param location	:城市名字
	 */
	public static void locat(Context context,boolean isLocat,String location) {
		SharedPreferences sp = context.getSharedPreferences(ILocalSharePregrence.SP_IS_LOCAT_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(ILocalSharePregrence.SP_IS_LOCAT, isLocat);
		editor.putString(ILocalSharePregrence.SP_LOCATION, location);
		// commit writes synchronously, so the stored value is readable as soon as this returns.
		editor.commit();
	}

	/**
	 * 获取热门城市数据
	 * @return
	 */
	public static String[] getHotCitys() {
		// A new array per call, so callers may change it freely.
		String[] hotcitys = { "北京", "上海", "广州", "深圳", "天津", "重庆", "南京", "武汉", "西安" };
		return hotcitys;
	}

	/**
	 * 获取最近浏览过的城市
	 * 传入DBManager,取最近浏览过的城市
	 * @return
	 */
	@SuppressLint("UseSparseArrays")
	public static ArrayList<String> getLastVisityCitys(DBManager dbManager) {
		ArrayList<String> citys = new ArrayList<String>();
		List<LastVisibilityCity2> cityList = dbManager.query();
			// Walks the query result backwards so the last stored row comes first; an empty result
			// gives an empty list.
			for (int i = cityList.size(); i >0; i--) {
				citys.add(cityList.get(i-1).cityName);
			}
		return citys;

	}

	/**
	 * 保存浏览过的城市。
	 * 先删除相同的旧数据，再插入新数据
	 * @param dbManager
	 * @param citys
	 * @param newCity
     */
	public static void saveLastVisityCitys(DBManager dbManager,ArrayList<String> citys, String newCity) {
		// The citys argument is not used; only newCity is stored.
		LastVisibilityCity2 city = new LastVisibilityCity2();
		city.cityName = newCity;
		// 删除旧数据
		dbManager.deleteOldLastVisibilityCity2(city);
				// 添加 新数据 保存
				dbManager.Insert(city);
	}
}
