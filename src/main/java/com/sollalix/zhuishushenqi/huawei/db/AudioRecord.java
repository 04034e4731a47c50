package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.util.SQLiteUtils;

import java.util.Date;

/**
 * An audiobook album on the shelf, keyed by bookId: when the album last got a new track, whether
 * that update was seen, and when it was last opened.
 */
@Table(name = "AudioRecord")
public class AudioRecord extends Model {
    @Column(name = "bookId", unique = true)
    private String bookId;
    @Column(name = "lastUpdate")
    private long lastUpdate;
    @Column(name = "updateReaded")
    private boolean updateReaded;
    @Column(name = "lastRead")
    private long lastRead;

    public static void updateRecordRead(String bookId, boolean updateReaded) {
        SQLiteUtils.execSql("UPDATE AudioRecord SET updateReaded = ? WHERE bookId = ?", new Object[]{updateReaded ? 1 : 0, bookId});
    }

    public static void updateLastTime(String bookId, long lastUpdate) {
        SQLiteUtils.execSql("UPDATE AudioRecord SET lastUpdate = ? WHERE bookId = ?", new Object[]{lastUpdate, bookId});
    }

    /**
     * lastRead becomes the time of the call, in epoch milliseconds.
     */
    public static void updateLastRead(String bookId) {
        SQLiteUtils.execSql("UPDATE AudioRecord SET lastRead = ? WHERE bookId = ?", new Object[]{new Date().getTime(), bookId});
    }

    public String getBookId() {
        return this.bookId;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isUpdateReaded() {
        return this.updateReaded;
    }

    public void setUpdateReaded(boolean updateReaded) {
        this.updateReaded = updateReaded;
    }
}
