/*
 * Stand-in for the LitePal ORM, which no registry here serves: the members this app calls, over
 * the device's SQLite. Each model class gets a table of its plain fields (text, numbers and
 * booleans); a field named id is the row id.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    /**
     * The first argument is the condition, the others its ? values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * The largest value of the column, 0 when the table is empty.
     */
    @SuppressWarnings("unchecked")
    public static <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        try (Cursor cursor = db(modelClass).rawQuery("SELECT MAX(\"" + columnName + "\") FROM " + LitePalSupport.tableOf(modelClass), null)) {
            cursor.moveToFirst();
            if (columnType == int.class || columnType == Integer.class) {
                return (T) Integer.valueOf(cursor.getInt(0));
            }
            if (columnType == long.class || columnType == Long.class) {
                return (T) Long.valueOf(cursor.getLong(0));
            }
            return (T) Double.valueOf(cursor.getDouble(0));
        }
    }

    /**
     * The database, with the model's table created on first use.
     */
    public static SQLiteDatabase db(Class<?> modelClass) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        database.execSQL(LitePalSupport.createTableSql(modelClass));
        return database;
    }
}
