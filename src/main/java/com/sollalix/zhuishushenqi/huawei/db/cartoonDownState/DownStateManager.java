/*
 * Keeps each book's chapter download state in the DownStateInfo table and rebuilds it in memory.
 * DatabaseManager reads and deletes rows using raw table and column names. loadAll decodes each
 * row's JSON into a list of DownloadChapter and keys the result by book id.
 */
package com.sollalix.zhuishushenqi.huawei.db.cartoonDownState;

import android.database.Cursor;

import com.networkbench.com.google.gson.Gson;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.DownloadChapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DownStateManager {
    private static DownStateManager instance;

    private DownStateManager() {
    }

    /**
     * Creates the single instance on the first call; the method lock and the inner block both hold
     * the same class monitor.
     */
    public static synchronized DownStateManager getInstance() {
        DownStateManager downStateManager;
        synchronized (DownStateManager.class) {
            if (instance == null) {
                instance = new DownStateManager();
            }
            downStateManager = instance;
        }
        return downStateManager;
    }

    public static void deleteByBookId(String dbId) {
        DatabaseManager.getInstance().delete("DownStateInfo", "bookId=?", new String[]{dbId});
    }

    public final Map<String, List<DownloadChapter>> loadAll() {
        Cursor cursor = DatabaseManager.getInstance().query("DownStateInfo", null, null, null, null, null, null, null);
        Gson gson = new Gson();
        // Keyed by bookId, so when two rows share a bookId the row read later replaces the earlier
        // one; an empty table yields an empty map.
        Map<String, List<DownloadChapter>> infoMap = new HashMap();
        while (cursor.moveToNext()) {
            // jsonModel must hold a JSON array of DownloadChapter. The token supplies the generic List
            // type that Gson cannot infer on its own.
            infoMap.put(cursor.getString(cursor.getColumnIndex("bookId")), gson.fromJson(cursor.getString(cursor.getColumnIndex("jsonModel")), new DownStateListToken(this).getType()));
        }
        cursor.close();
        return infoMap;
    }
}
