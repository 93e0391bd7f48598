/*
 * Stand-in for LitePal's model base class (see org.litepal.LitePal): saves and updates the plain
 * fields of a model as one table row.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each non-static, non-transient text, number or boolean field to a lower-cased column by
 * reflection, with none of the annotations or litepal.xml mapping that LitePal reads.
 */
public class LitePalSupport {

    /**
     * Inserts this model, or replaces its row when its id names one, and sets its id.
     */
    public boolean save() {
        ContentValues values = values(this);
        Object id = get(idField(getClass()), this);
        if (id != null && ((Number) id).longValue() > 0) {
            values.put("id", ((Number) id).longValue());
        }
        long rowId = LitePal.db(getClass()).insertWithOnConflict(tableOf(getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        Field idField = idField(getClass());
        if (rowId != -1 && idField != null) {
            set(idField, this, rowId);
        }
        return rowId != -1;
    }

    /**
     * Writes this model's fields into the row with the given id; returns the rows changed.
     */
    public int update(long id) {
        // Writes every field, nulls and zeros included, whereas LitePal's update skips fields
        // holding default values unless setToDefault names them.
        return LitePal.db(getClass()).update(tableOf(getClass()), values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public static String tableOf(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String createTableSql(Class<?> modelClass) {
        // CREATE TABLE IF NOT EXISTS never adds columns to a table that already exists, so a field
        // added later has no column, unlike LitePal, which upgrades tables when the litepal.xml
        // version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableOf(modelClass) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            String sqlType = type == String.class ? "TEXT"
                    : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL"
                    : "INTEGER";
            sql.append(", \"").append(field.getName().toLowerCase()).append("\" ").append(sqlType);
        }
        return sql.append(")").toString();
    }

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            List<Field> fields = columns(modelClass);
            Field idField = idField(modelClass);
            if (idField != null) {
                fields.add(idField);
            }
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index >= 0 && !cursor.isNull(index)) {
                    set(field, model, read(cursor, index, field.getType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass, e);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = get(field, model);
            String column = field.getName().toLowerCase();
            if (value == null) values.putNull(column);
            else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
            else values.put(column, value.toString());
        }
        return values;
    }

    /**
     * The stored fields: text, numbers and booleans, the id aside.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> type = field.getType();
                boolean plain = type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class;
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && plain && !field.getName().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Object get(Field field, Object model) {
        try {
            return field == null ? null : field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            Class<?> type = field.getType();
            if ((type == long.class || type == Long.class) && value instanceof Number) {
                value = ((Number) value).longValue();
            }
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
