package com.sollalix.zhuishushenqi.huawei.db.helper;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;

/**
 * Raw SQL on the tables the records keep: the same database as ActiveAndroid's, so a table of a
 * model is read and written here too.
 */
public final class DatabaseManager {

    private DatabaseManager() {
    }

    public static SQLiteDatabase getInstance() {
        return ActiveAndroid.getDatabase();
    }
}
