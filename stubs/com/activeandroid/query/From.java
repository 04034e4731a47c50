// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the table part of a
// Select or Delete, with its where and order clauses, run on the ActiveAndroid database.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final boolean distinct;
    private String where;
    private String[] whereArgs;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete, boolean distinct) {
        this.type = type;
        this.delete = delete;
        this.distinct = distinct;
    }

    /** Keeps the rows matching clause, its ? placeholders taking args in order. */
    public From where(String clause, Object... args) {
        where = clause;
        whereArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // booleans are stored as 1 and 0
            whereArgs[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : arg == null ? null : arg.toString();
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    /** Select: the matching rows as models. Delete: removes the matching rows and returns them. */
    public <T extends Model> List<T> execute() {
        List<T> rows = query(null);
        if (delete) {
            ActiveAndroid.getDatabase().delete(table(), where, whereArgs);
        }
        return rows;
    }

    /** The first matching row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T extends Model> List<T> query(String limit) {
        StringBuilder sql = new StringBuilder(distinct ? "SELECT DISTINCT * FROM " : "SELECT * FROM ").append(table());
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        TableInfo info = TableInfo.of(type);
        List<T> rows = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql.toString(), whereArgs);
        try {
            while (cursor.moveToNext()) {
                rows.add(info.<T>load(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private String table() {
        return "\"" + TableInfo.of(type).getTableName() + "\"";
    }
}
