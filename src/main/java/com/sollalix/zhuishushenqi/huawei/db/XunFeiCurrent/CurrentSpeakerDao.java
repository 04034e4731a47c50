package com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent;

import android.content.ContentValues;
import android.database.Cursor;

import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

public final class CurrentSpeakerDao {
    private static CurrentSpeakerDao instance = null;

    private CurrentSpeakerDao() {
    }

    public static synchronized CurrentSpeakerDao getInstance() {
        if (instance == null) {
            instance = new CurrentSpeakerDao();
        }
        return instance;
    }

    /**
     * Stores the voices JSON of this user, replacing what the user had.
     */
    public static void saveCurrent(String userId, String current) {
        ContentValues values = new ContentValues();
        values.put("Current", current);
        if (DatabaseManager.getInstance().update("XunFeiCurrent", values, "User_Id=?", new String[]{userId}) == 0) {
            values.put("User_Id", userId);
            DatabaseManager.getInstance().insert("XunFeiCurrent", null, values);
        }
    }

    /**
     * The voices JSON of this user, or null when none is stored.
     */
    public static String getCurrent(String userId) {
        Cursor cursor = DatabaseManager.getInstance().query("XunFeiCurrent", null, "User_Id=?", new String[]{userId}, null, null, null, null);
        String current = null;
        if (cursor.moveToNext()) {
            current = cursor.getString(cursor.getColumnIndex("Current"));
        }
        cursor.close();
        return current;
    }
}
