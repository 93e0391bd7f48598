/*
 * Stand-in for LitePal's query builder (see LitePal): a where clause and its values.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only a where clause, unlike LitePal, whose query builder also offers order, limit and
 * offset; rows here always come back sorted by id.
 */
public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length == 0 ? null : conditions[0];
        args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> found = query(modelClass, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.db(modelClass).query(LitePalSupport.tableOf(modelClass), null, where, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                models.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return models;
    }
}
