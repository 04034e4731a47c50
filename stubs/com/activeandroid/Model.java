// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the base of every
// record; its @Column fields are one row of its @Table, keyed by the Id column.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    // set by save and by TableInfo.load
    Long id;

    /** The row id, or null while the model is not saved. */
    public final Long getId() {
        return id;
    }

    /**
     * Inserts the model as a new row, or writes its row when it has one. Returns the row id; it
     * stays null when a unique column refuses the new row.
     */
    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (id == null) {
            long rowId = table.insert(db, this);
            if (rowId != -1) {
                id = rowId;
            }
        } else {
            table.update(db, this);
        }
        return id;
    }

    /** Removes the model's row; the model is unsaved afterwards. */
    public final void delete() {
        if (id != null) {
            ActiveAndroid.getDatabase().delete("\"" + TableInfo.of(getClass()).getTableName() + "\"",
                    TableInfo.ID_COLUMN + "=?", new String[]{String.valueOf(id)});
            id = null;
        }
    }
}
