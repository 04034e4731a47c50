// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: what a model class maps
// to (its table and its @Column fields) and the SQL that moves a model into and out of that table.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {
    public static final String ID_COLUMN = "Id";
    private static final Map<Class<?>, TableInfo> TABLES = new ConcurrentHashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public static TableInfo of(Class<? extends Model> type) {
        return TABLES.computeIfAbsent(type, key -> new TableInfo(type));
    }

    public String getTableName() {
        return tableName;
    }

    String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName))
                .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(quote(column.name())).append(' ').append(sqlType(field.getType()));
            if (column.unique()) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(')').toString();
    }

    /** Inserts the model's columns as a new row and returns its id, -1 when a constraint refuses it. */
    long insert(SQLiteDatabase db, Model model) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            names.append(names.length() > 0 ? "," : "").append(quote(field.getAnnotation(Column.class).name()));
            marks.append(marks.length() > 0 ? ",?" : "?");
        }
        String sql = fields.isEmpty() ? "INSERT INTO " + quote(tableName) + " DEFAULT VALUES"
                : "INSERT INTO " + quote(tableName) + " (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            bindColumns(statement, model);
            return statement.executeInsert();
        } catch (android.database.sqlite.SQLiteConstraintException e) {
            android.util.Log.e("ActiveAndroid", "not saved in " + tableName + ": " + e.getMessage());
            return -1;
        } finally {
            statement.close();
        }
    }

    /** Writes the model's columns to its row. */
    void update(SQLiteDatabase db, Model model) {
        if (fields.isEmpty()) {
            return;
        }
        StringBuilder sets = new StringBuilder();
        for (Field field : fields) {
            sets.append(sets.length() > 0 ? "," : "").append(quote(field.getAnnotation(Column.class).name())).append("=?");
        }
        SQLiteStatement statement = db.compileStatement("UPDATE " + quote(tableName) + " SET " + sets + " WHERE " + ID_COLUMN + "=?");
        try {
            bindColumns(statement, model);
            statement.bindLong(fields.size() + 1, model.getId());
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** A new model holding the cursor's current row. */
    public <T extends Model> T load(Cursor cursor) {
        try {
            java.lang.reflect.Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            model.id = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (index >= 0) {
                    readColumn(cursor, index, model, field);
                }
            }
            @SuppressWarnings("unchecked")
            T result = (T) model;
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName() + " from a row", e);
        }
    }

    private void bindColumns(SQLiteStatement statement, Model model) {
        for (int i = 0; i < fields.size(); i++) {
            Object value;
            try {
                value = fields.get(i).get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }

    private static void readColumn(Cursor cursor, int index, Model model, Field field) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                field.set(model, null);
            }
        } else if (t == String.class) {
            field.set(model, cursor.getString(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(model, cursor.getLong(index) != 0);
        } else if (t == int.class || t == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (t == float.class || t == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(model, cursor.getDouble(index));
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        throw new IllegalArgumentException("no column type for " + t.getName());
    }

    // Column names such as "desc" are SQL keywords, so every name is quoted.
    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
