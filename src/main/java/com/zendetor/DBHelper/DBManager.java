/*
 * Reads and writes a Records table of city names with an integer indexs value, using a database
 * opened through DatabaseHelper. The constructor opens one writable connection that every method
 * shares until closeDB closes it.
 */
package com.zendetor.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zendetor.Entity.LastVisibilityCity2;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

	private DatabaseHelper helper;
	private SQLiteDatabase db;
	public DBManager(Context context){
		Log.e("", "DBManager --> Constructor");
		helper = new DatabaseHelper(context);
		// The handle is opened once here, and every method assumes it is still open.
		db = helper.getWritableDatabase();
	}
	
	/**
	 * add cities
	 * @param cities
	 */
	public void add(List<LastVisibilityCity2> cities) {
		Log.e("", "DBManager --> add");
		db.beginTransaction();	//开始事务
		// The batch runs as one transaction. If an insert throws before setTransactionSuccessful,
		// endTransaction in the finally block rolls all of the batch's inserts back.
		try {
			for (LastVisibilityCity2 city : cities) {
				// This positional insert assumes Records has three columns in this order: the
				// first gets null, then the name, then indexs.
				db.execSQL("INSERT INTO Records VALUES(null, ?, ?)", new Object[]{city.cityName,city.indexs});
			}
			db.setTransactionSuccessful();	//设置事务成功完成
		} finally {
			db.endTransaction();	//结束事务
		}
	}
	
	/**
	 * add city
	 * @param city
	 */
	public void Insert(LastVisibilityCity2 city) {
		// Only cityName is set, so indexs takes the column's default.
		ContentValues cv = new ContentValues();
		cv.put("cityName", city.cityName);
		db.insert("Records", null, cv);
	}
	
	/**
	 * update the indexs of the record with the city's name
	 * @param city
	 */
	public void updateIndexs(LastVisibilityCity2 city) {
		Log.e("", "DBManager --> updateIndexs");
		ContentValues cv = new ContentValues();
		cv.put("indexs", city.indexs);
		// Updates every row with a matching name, so duplicate names all get the same indexs.
		db.update("Records", cv, "cityName = ?", new String[]{city.cityName});
	}
	
	/**
	 * delete city
	 * @param city
	 */
	public void deleteOldLastVisibilityCity2(LastVisibilityCity2 city) {
		Log.e("", "DBManager --> deleteOldLastVisibilityCity2");
		// Deletes every row whose name matches.
		db.delete("Records", "cityName = ?", new String[]{String.valueOf(city.cityName)});
	}
	
	/**
	 * query all cities, return list
	 * @return List<LastVisibilityCity2>
	 */
	public List<LastVisibilityCity2> query() {
		Log.e("", "DBManager --> query");
		ArrayList<LastVisibilityCity2> cities = new ArrayList<LastVisibilityCity2>();
		Cursor c = queryTheCursor();
		// Looks up columns by name for each row, then closes the cursor once the loop ends.
		while (c.moveToNext()) {
			LastVisibilityCity2 city = new LastVisibilityCity2();
			city.cityName = c.getString(c.getColumnIndex("cityName"));
			city.indexs = c.getInt(c.getColumnIndex("indexs"));
			cities.add(city);
		}
		c.close();
		return cities;
	}
	
	/**
	 * query all cities, return cursor
	 * @return	Cursor
	 */
	public Cursor queryTheCursor() {
		Log.e("", "DBManager --> queryTheCursor");
		// The caller owns the returned cursor and must close it, as query does.
		Cursor c = db.rawQuery("SELECT * FROM Records", null);
		return c;
	}
	
	/**
	 * close database
	 */
	public void closeDB() {
		Log.e("", "DBManager --> closeDB");
		db.close();
	}
}
