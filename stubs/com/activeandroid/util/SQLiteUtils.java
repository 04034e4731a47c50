// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: runs a statement on the
// ActiveAndroid database.
package com.activeandroid.util;

import com.activeandroid.ActiveAndroid;

public final class SQLiteUtils {
    /**
     * Runs one statement that returns no rows, binding bindArgs to its ? placeholders in order.
     * Throws android.database.SQLException when the statement fails.
     */
    public static void execSql(String sql, Object[] bindArgs) {
        ActiveAndroid.getDatabase().execSQL(sql, bindArgs);
    }
}
