// Stand-in for ActiveAndroid's Model: a row of the table named by @Table, with its @Column
// String fields and an auto-increment Id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row (the app saves new rows only). */
    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // A second save inserts another row here, whereas real ActiveAndroid updates the row once
        // it has an Id.
        mId = ActiveAndroid.getDatabase(getClass()).insert(tableName(getClass()), null, values);
        return mId;
    }

    public final void delete() {
        ActiveAndroid.getDatabase(getClass()).delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(mId)});
    }

    static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Builds a model from the cursor's current row. */
    static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
            }
            return model;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Loads every row in the given order; used by query.From. */
    public static <T extends Model> List<T> query(Class<T> type, String orderBy) {
        Cursor cursor = ActiveAndroid.getDatabase(type).query(tableName(type), null, null, null, null, null, orderBy);
        List<T> list = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                list.add(load(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes every row; used by query.From. */
    public static int deleteAll(Class<? extends Model> type) {
        return ActiveAndroid.getDatabase(type).delete(tableName(type), null, null);
    }
}
