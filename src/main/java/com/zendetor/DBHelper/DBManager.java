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
	/**
	 * The database is opened once and held until closeDB. Calls made after closeDB fail.
	 */
	public DBManager(Context context){
		Log.e("", "DBManager --> Constructor");
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}
	
	/**
	 * add cities
	 * @param persons
	 */
	public void add(List<LastVisibilityCity2> persons) {
		Log.e("", "DBManager --> add");
		// Running all inserts in one transaction means a failure rolls back the whole batch.
		// setTransactionSuccessful must come before endTransaction, or everything is discarded.
		db.beginTransaction();	//开始事务
		try {
			for (LastVisibilityCity2 person : persons) {
				// The null first value lets SQLite assign the row id. The table is expected to
				// have exactly three columns in this order.
				db.execSQL("INSERT INTO Records VALUES(null, ?, ?)", new Object[]{person.cityName,person.indexs});
			}
			db.setTransactionSuccessful();	//设置事务成功完成
		} finally {
			db.endTransaction();	//结束事务
		}
	}
	
	/**
	 * add city
	 * @param person
	 */
	public void Insert(LastVisibilityCity2 person) {
		// Only cityName is set, so indexs keeps the column's default value.
		ContentValues cv = new ContentValues();
		cv.put("cityName", person.cityName);
		db.insert("Records", null, cv);
	}
	
	/**
	 * update the indexs of the record with the city's name
	 * @param person
	 */
	public void updateAge(LastVisibilityCity2 person) {
		Log.e("", "DBManager --> updateAge");
		ContentValues cv = new ContentValues();
		cv.put("indexs", person.indexs);
		db.update("Records", cv, "cityName = ?", new String[]{person.cityName});
	}
	
	/**
	 * delete city
	 * @param person
	 */
	public void deleteOldLastVisibilityCity2(LastVisibilityCity2 person) {
		Log.e("", "DBManager --> deleteOldLastVisibilityCity2");
		db.delete("Records", "cityName = ?", new String[]{String.valueOf(person.cityName)});
	}
	
	/**
	 * query all cities, return list
	 * @return List<LastVisibilityCity2>
	 */
	public List<LastVisibilityCity2> query() {
		Log.e("", "DBManager --> query");
		ArrayList<LastVisibilityCity2> persons = new ArrayList<LastVisibilityCity2>();
		Cursor c = queryTheCursor();
		// query() reads the columns by name, so a table without a cityName or indexs column fails
		// here.
		while (c.moveToNext()) {
			LastVisibilityCity2 person = new LastVisibilityCity2();
			person.cityName = c.getString(c.getColumnIndex("cityName"));
			person.indexs = c.getInt(c.getColumnIndex("indexs"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	
	/**
	 * query all cities, return cursor
	 * @return	Cursor
	 */
	public Cursor queryTheCursor() {
		Log.e("", "DBManager --> queryTheCursor");
		// The caller owns the returned cursor and must close it.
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
