/*
 * Static read helpers over the IntroGameInfo table. They query through DatabaseManager's cursor
 * API and copy columns into new IntroGameInfo objects that are never saved. Each lookup opens a
 * cursor, reads only the rows it needs, and closes the cursor on both the found and not-found
 * paths. The singleton holds no state, and every query method is static, so none of them needs
 * getInstance.
 */
package com.sollalix.zhuishushenqi.huawei.db.IntroGame;

import android.database.Cursor;

import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

public final class IntroGameInfoManager {
    private static IntroGameInfoManager instance = null;

    private IntroGameInfoManager() {
    }

    /**
     * The synchronized method and the inner block lock the same class monitor. The instance is
     * created on the first call and reused after that.
     */
    public static synchronized IntroGameInfoManager getInstance() {
        IntroGameInfoManager introGameInfoManager;
        synchronized (IntroGameInfoManager.class) {
            if (instance == null) {
                instance = new IntroGameInfoManager();
            }
            introGameInfoManager = instance;
        }
        return introGameInfoManager;
    }

    /**
     * Returns true at the first row for this book whose Game_Id is non-null. Rows with a null
     * Game_Id are skipped, and a book with no rows gives false.
     */
    public static boolean hasGameInfo(String bookId) {
        Cursor cursor = DatabaseManager.getInstance().query("IntroGameInfo", null, "Book_Id=?", new String[]{bookId}, null, null, null, null);
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("Game_Id")) != null) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * When a book has several rows, only the first one the cursor returns is copied. The result is
     * null when the book has no row at all.
     */
    public static IntroGameInfo getByBookId(String bookId) {
        IntroGameInfo info;
        Cursor cursor = DatabaseManager.getInstance().query("IntroGameInfo", null, "Book_Id=?", new String[]{bookId}, null, null, null, null);
        if (cursor.moveToNext()) {
            info = new IntroGameInfo();
            info.setGameType(cursor.getInt(cursor.getColumnIndex("GameType")));
            info.setBook_Id(cursor.getString(cursor.getColumnIndex("Book_Id")));
            info.setGame_Id(cursor.getString(cursor.getColumnIndex("Game_Id")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("Url")));
            info.setDesc(cursor.getString(cursor.getColumnIndex("Desc")));
            cursor.close();
        } else {
            info = null;
            cursor.close();
        }
        return info;
    }

    /**
     * Matches GameType against the string argument "2" and copies the first such row. The type is
     * set from the constant rather than read from the cursor. Returns null when no row has that
     * type.
     */
    public static IntroGameInfo getGameTypeTwo() {
        IntroGameInfo info;
        Cursor cursor = DatabaseManager.getInstance().query("IntroGameInfo", null, "GameType=?", new String[]{"2"}, null, null, null, null);
        if (cursor.moveToNext()) {
            info = new IntroGameInfo();
            info.setGameType(2);
            info.setBook_Id(cursor.getString(cursor.getColumnIndex("Book_Id")));
            info.setGame_Id(cursor.getString(cursor.getColumnIndex("Game_Id")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("Url")));
            info.setDesc(cursor.getString(cursor.getColumnIndex("Desc")));
            cursor.close();
        } else {
            info = null;
            cursor.close();
        }
        return info;
    }
}
