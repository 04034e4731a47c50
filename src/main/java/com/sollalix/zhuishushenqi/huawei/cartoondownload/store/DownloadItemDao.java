/*
 * Stores per-image download records in the DownloadItemInfo table, keyed by tocId, indx and
 * imageUrl. save checks for an existing row with findItem and then inserts or updates, and saveAll
 * repeats save over a list. updateStatus rewrites only downStatus of the keyed row.
 * DownloadChapterDao calls save for each chapter's items and reads this table through tableName
 * when it builds item lists.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.sollalix.zhuishushenqi.huawei.db.DownloadItemInfo;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

import java.util.List;

/**
 * 缓存单个图片的table操作
 */
public final class DownloadItemDao {
    private static DownloadItemDao instance = null;
    /**
     * Package-private so that DownloadChapterDao can build its item query from it.
     */
    String tableName = "DownloadItemInfo";

    public synchronized static DownloadItemDao getInstance() {
        if (instance == null) {
            instance = new DownloadItemDao();
        }
        return instance;
    }

    /**
     * Upserts by tocId, indx and imageUrl. chapterId and downStatus are plain values, so the same
     * image saved under a new chapterId overwrites the old row instead of adding one.
     */
    public final void save(DownloadItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("imageUrl", item.imageUrl);
        values.put("tocId", item.tocId);
        values.put("downStatus", item.downStatus);
        values.put("indx", item.getIndex());
        values.put("chapterId", item.getChapterId());
        if (findItem(item.tocId, item.getIndex(), item.imageUrl) == null) {
            DatabaseManager.getInstance().insert(tableName, null, values);
        } else {
            String[] whereArgs = {item.tocId, String.valueOf(item.imageUrl)};
            DatabaseManager.getInstance().update(tableName, values, "tocId=? and indx=" + item.getIndex() + " and imageUrl=?", whereArgs);
        }
    }

    /**
     * Saves the items in list order; the first exception stops the remaining items and is only
     * printed.
     */
    public final void saveAll(List<DownloadItemInfo> items) {
        try {
            for (int i = 0; i < items.size(); i++)
                save(items.get(i));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the last matching row, or null when none match. The returned item carries the tocId
     * argument rather than the stored value. A null imageUrl is bound as the text "null" through
     * String.valueOf.
     */
    private DownloadItemInfo findItem(String tocId, int index, String imageUrl) {
        Cursor c = DatabaseManager.getInstance().rawQuery("select * from " + tableName + " where tocId = ? and indx = " + index + " and imageUrl = ? ", new String[]{String.valueOf(tocId), String.valueOf(imageUrl)});
        DownloadItemInfo item = null;
        while (c.moveToNext()) {
            String imageUrl2 = c.getString(c.getColumnIndex("imageUrl"));
            String downStatus = c.getString(c.getColumnIndex("downStatus"));
            String chapterId = c.getString(c.getColumnIndex("chapterId"));
            int index2 = c.getInt(c.getColumnIndex("indx"));
            item = new DownloadItemInfo(imageUrl2, downStatus, tocId, index2, chapterId);
        }
        c.close();
        return item;
    }

    /**
     * Changes only downStatus; when no row matches the key, nothing is written and no row is
     * inserted.
     */
    public final void updateStatus(String tocId, int index, String imageUrl, String status) {
        ContentValues values = new ContentValues();
        values.put("downStatus", status);
        String whereClause = "tocId = ? and indx = " + index + " and imageUrl=? ";
        DatabaseManager.getInstance().update(this.tableName, values, whereClause, new String[]{String.valueOf(tocId), String.valueOf(imageUrl)});
    }

}
