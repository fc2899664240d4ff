package com.zendetor.DBHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens city.db, whose table Records holds the recently chosen cities (read by DBManager).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "city.db";
	/**
	 * Raising this runs onUpgrade, which drops Records, so the saved recent cities are lost.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: DBManager inserts VALUES(null, cityName, indexs).
		db.execSQL("CREATE TABLE IF NOT EXISTS Records(id INTEGER PRIMARY KEY AUTOINCREMENT, cityName TEXT, indexs INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS Records");
		// Recreates the table empty, with the column order DBManager relies on.
		onCreate(db);
	}
}
