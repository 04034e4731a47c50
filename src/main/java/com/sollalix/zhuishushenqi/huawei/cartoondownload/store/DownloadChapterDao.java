/*
 * Stores downloaded chapter records in the DownloadChapterInfo table and, through DownloadItemDao,
 * the image entries that belong to each chapter. A lazily created singleton is the entry point.
 * save and saveAll upsert a chapter row keyed by tocId and chapterId and then upsert its items.
 * The find methods read chapter rows and attach item lists matched by tocId and the chapter's
 * indx. Status changes write the chapterDnldStatus column directly, either for one chapter or in
 * bulk from "2" to "5" for one toc.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadItemInfo;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存章节的数据库操作类
 */
public final class DownloadChapterDao {
    private static DownloadChapterDao instance = null;
    private static String tableName = "DownloadChapterInfo";
    /**
     * Holds the list last loaded by markChaptersPaused; it is the only method that reads or writes
     * this field, and the value stays on the shared singleton between calls.
     */
    private ArrayList<DownloadChapterInfo> chapters;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static DownloadChapterDao getInstance() {
        if (instance == null) {
            instance = new DownloadChapterDao();
        }
        return instance;
    }

    /**
     * Inserts when no row matches the tocId/chapterId pair and otherwise updates that row, so
     * saving the same keys twice leaves one row. Booleans are stored as 1 or 0, and readChapters
     * turns only 1 back into true.
     */
    public final void save(DownloadChapterInfo info) {
        ContentValues values = new ContentValues();
        values.put("totalpage", info.getTotalpage());
        values.put("partsize", info.getPartsize());
        values.put("title", info.getTitle());
        values.put("link", info.getLink());
        values.put("unreadble", info.isUnreadble() ? 1 : 0);
        values.put("currency", info.getCurrency());
        values.put("isVip", info.isVip() ? 1 : 0);
        values.put("chapterId", info.getChapterId());
        values.put("downloadedImageNums", info.getDownloadedImageNums());
        values.put("chapterDnldStatus", info.getChapterDnldStatus());
        values.put("tocId", info.getTocId());
        values.put("downingChapterId", info.getDowningChapterId());
        values.put("indx", info.getIndex());
        values.put("isSelected", info.getSelected() ? 1 : 0);
        // countChapters also returns 0 when its query throws, so a failed lookup leads to an
        // insert.
        if (countChapters("tocId =? and chapterId = ?", new String[]{info.tocId, info.getChapterId()}) == 0) {
            DatabaseManager.getInstance().insert(tableName, null, values);
        } else {
            String[] whereArgs = {info.tocId, info.getChapterId()};
            DatabaseManager.getInstance().update(tableName, values, "tocId=? and chapterId=?", whereArgs);
        }
        // Items are saved after the chapter row; a null list skips them.
        List<DownloadItemInfo> itemInfoList = info.getItemInfoList();
        if (itemInfoList != null) {
            for (int i = 0; i < itemInfoList.size(); i++) {
                DownloadItemInfo item = itemInfoList.get(i);
                DownloadItemDao.getInstance().save(item);
            }
        }
    }

    /**
     * 通过tocId和缓存状态获得章节列表
     */
    public final ArrayList<DownloadChapterInfo> findByTocAndStatus(String tocId, String status) {
        Cursor c = null;
        ArrayList<DownloadChapterInfo> chapterInfos = null;
        try {
            // The status is bound as a string and compared with chapterDnldStatus, so "2" and 2
            // are passed the same way through the argument array.
            c = DatabaseManager.getInstance().query(tableName, null, "tocId=? and chapterDnldStatus=?", new String[]{tocId, status}, null, null, null, null);
            chapterInfos = new ArrayList<>();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // readChapters consumes and closes the cursor and also loads each chapter's items.
        return readChapters(c, chapterInfos);
    }


    /**
     * Returns every chapter of the toc with its items attached. On an exception it returns
     * whatever the list held so far, or null if the query itself threw before the list was
     * created.
     */
    public final ArrayList<DownloadChapterInfo> findByTocId(String tocId) {
        ArrayList<DownloadChapterInfo> chapterInfos = null;
        Cursor c = null;
        try {
            c = DatabaseManager.getInstance().query(tableName, null, "tocId=?", new String[]{tocId}, null, null, null, null);
            chapterInfos = new ArrayList<>();
            return readChapters(c, chapterInfos);
        } catch (Exception ex) {
            ex.printStackTrace();
            return chapterInfos;
        }
    }

    /**
     * Appends one DownloadChapterInfo per cursor row to the given list, then runs one item query
     * per chapter. Items are matched by tocId and the chapter's indx, not by chapterId, so each
     * chapter's indx must be unique within its toc for the item lists to stay separate. For
     * example, a chapter with tocId "t" and indx 3 receives every item row where tocId = "t" and
     * indx = 3.
     */
    private static ArrayList<DownloadChapterInfo> readChapters(Cursor c, ArrayList<DownloadChapterInfo> chapterInfos) {
        while (c.moveToNext()) {
            int totalPage = c.getInt(c.getColumnIndex("totalpage"));
            int partSize = c.getInt(c.getColumnIndex("partsize"));
            String title = c.getString(c.getColumnIndex("title"));
            String link = c.getString(c.getColumnIndex("link"));
            Boolean unreadle = (c.getInt(c.getColumnIndex("unreadble")) == 1);
            int currency = c.getInt(c.getColumnIndex("currency"));
            Boolean isVip = (c.getInt(c.getColumnIndex("isVip")) == 1);
            String chapterId = c.getString(c.getColumnIndex("chapterId"));
            int downloadedImageNums = c.getInt(c.getColumnIndex("downloadedImageNums"));
            String chapterDnldStatus = c.getString(c.getColumnIndex("chapterDnldStatus"));
            String tocId = c.getString(c.getColumnIndex("tocId"));
            String downingChapterId = c.getString(c.getColumnIndex("downingChapterId"));
            int index = c.getInt(c.getColumnIndex("indx"));
            Boolean isSelected = (c.getInt(c.getColumnIndex("isSelected")) == 1);
            DownloadChapterInfo info = new DownloadChapterInfo();
            info.setChapterDnldStatus(chapterDnldStatus);
            info.setTocId(tocId);
            info.setDownloadedImageNums(downloadedImageNums);
            info.setDowningChapterId(downingChapterId);
            info.setIndex(index);
            info.setTotalpage(totalPage);
            info.setPartsize(partSize);
            info.setTitle(title);
            info.setLink(link);
            info.setUnreadble(unreadle);
            info.setCurrency(currency);
            info.setVip(isVip);
            info.setChapterId(chapterId);
            info.setSelected(isSelected);
            chapterInfos.add(info);
        }
        // Closed before the item loop, which opens and closes its own cursor for each chapter.
        c.close();

        // 读取每个章节的图片列表
        for (int i = 0; i < chapterInfos.size(); i++) {
            DownloadItemDao itemDao = DownloadItemDao.getInstance();
            String tocId = chapterInfos.get(i).getTocId();
            int index = chapterInfos.get(i).getIndex();
            // index is an int, so concatenating it gives a numeric literal in the SQL; tocId stays
            // a bound argument.
            String querySql = "select * from " + itemDao.tableName + " where tocId = ? and indx = " + index;
            Cursor cursor_item = DatabaseManager.getInstance().rawQuery(querySql, new String[]{String.valueOf(tocId)});
            DownloadItemInfo item = null;
            ArrayList<DownloadItemInfo> itemInfoList = new ArrayList<DownloadItemInfo>();
            while (cursor_item.moveToNext()) {
                String imageUrl = cursor_item.getString(cursor_item.getColumnIndex("imageUrl"));
                String downStatus = cursor_item.getString(cursor_item.getColumnIndex("downStatus"));
                String chapterId = cursor_item.getString(cursor_item.getColumnIndex("chapterId"));
                int itemIndex = cursor_item.getInt(cursor_item.getColumnIndex("indx"));
                // Each item gets the chapter's tocId rather than one read from the item row.
                item = new DownloadItemInfo(imageUrl, downStatus, tocId, itemIndex, chapterId);
                itemInfoList.add(item);
            }
            cursor_item.close();
            // A chapter with no matching item rows gets an empty list, never null.
            chapterInfos.get(i).setItemInfoList(itemInfoList);
        }
        return chapterInfos;
    }

    /**
     * Reads the matching rows first and then updates each one by the tocId and chapterId read
     * back. SQLite column names are case-insensitive, so tocid in the query matches tocId. When no
     * row matches, nothing is written and no row is inserted. Exceptions are printed and
     * swallowed, and the cursor is closed in finally.
     */
    public final void updateStatus(String tocId, String chapterId, String status) {
        Cursor cursor = null;
        try {
            String querySql = "select * from " + tableName + " where tocid = ? and chapterId = ? ";
            cursor = DatabaseManager.getInstance().rawQuery(querySql, new String[]{String.valueOf(tocId), String.valueOf(chapterId)});
            while (cursor.moveToNext()) {
                String tmpTocId = cursor.getString(cursor.getColumnIndex("tocId"));
                String tmpChapterId = cursor.getString(cursor.getColumnIndex("chapterId"));
                cursor.getString(cursor.getColumnIndex("chapterDnldStatus"));

                ContentValues values = new ContentValues();
                values.put("chapterDnldStatus", status);
                String whereClause = "tocId = ? and chapterId = ? ";
                DatabaseManager.getInstance().update(tableName, values, whereClause, new String[]{tmpTocId, tmpChapterId});
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Counts rows by running a full query and reading getCount, and returns 0 when the query
     * throws. The cursor is also closed in finally, so it is released on the exception path too.
     */
    private static int countChapters(String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = DatabaseManager.getInstance().query(tableName, null, whereClause, whereArgs, null, null, null, null);
            count = cursor.getCount();
            cursor.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * Saves the chapters in list order. The first exception stops the loop and is only printed, so
     * chapters before it stay saved and later ones are not saved.
     */
    public final void saveAll(ArrayList<DownloadChapterInfo> chapterInfos) {
        try {
            for (int i = 0; i < chapterInfos.size(); i++)
                save(chapterInfos.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将状态为"2"的章节改为状态"5"
     */
    public final void markChaptersPaused(String tocId) {
        // Loads the chapters in status "2" into the chapters field, then sets each one to "5" by
        // tocId and chapterId. For example, three such chapters lead to three single-row updates.
        try {
            this.chapters = getInstance().findByTocAndStatus(tocId, "2");
            if (this.chapters != null)
                for (int i = 0; ; i++) {
                    if (i >= this.chapters.size())
                        return;
                    String[] whereArgs = new String[2];
                    whereArgs[0] = tocId;
                    whereArgs[1] = this.chapters.get(i).getChapterId();
                    ContentValues values = new ContentValues();
                    values.put("chapterDnldStatus", "5");
                    DatabaseManager.getInstance().update(tableName, values, "tocId = ? and chapterId = ?", whereArgs);
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
