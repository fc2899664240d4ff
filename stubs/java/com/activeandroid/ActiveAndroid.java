// Stand-in for ActiveAndroid's ActiveAndroid class: opens one SQLite database for the app's Model
// classes and creates each model's table on first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sTables = new HashSet<String>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (sHelper == null) {
            // The name and version are fixed here, while ActiveAndroid reads AA_DB_NAME and
            // AA_DB_VERSION from the manifest and uses these values only as defaults.
            sHelper = new SQLiteOpenHelper(context.getApplicationContext(), "Application.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static synchronized void dispose() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sTables.clear();
    }

    /** The open database, with the table of the given model created if it is missing. */
    static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize() was not called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String table = Model.tableName(type);
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columns(type)) {
                // Every column is TEXT here, unlike ActiveAndroid, which picks each column's type
                // from the field's Java type.
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
