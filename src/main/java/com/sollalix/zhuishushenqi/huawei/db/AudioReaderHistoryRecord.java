/*
 * Keeps a per-book audio reading history in an ActiveAndroid table where bookId is declared
 * unique, so each book is meant to have a single row. Rows are added with addReaderHistory and
 * then refreshed in place by the update helpers. Those helpers first look the row up with
 * findHistory and do nothing when it is absent. updateReaderHistory also stamps updataTime, which
 * is the sort key for getAllReaderHistory, while updateReaderlastTime leaves it alone.
 */
package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;

import java.util.Date;
import java.util.List;

@Table(name = "AudioReaderHistoryRecord")
public class AudioReaderHistoryRecord extends Model {
    @Column(name = "bookId", unique = true)
    private String bookId;
    @Column(name = "bookname")
    private String bookName;
    @Column(name = "chapterName")
    private String chapterName;
    @Column(name = "fromSource")
    private int fromSource;
    @Column(name = "imgUrl")
    private String imgUrl;
    /**
     * Kept as a String here, unlike the numeric lastTime of the listening-history table.
     */
    @Column(name = "lastTime")
    private String lastTime;
    @Column(name = "track")
    private int track;
    /**
     * Epoch milliseconds of the last updateReaderHistory call; being a boxed Long, it can be null
     * for a row that never had it set.
     */
    @Column(name = "updataTime")
    private Long updataTime;
    @Column(name = "userId")
    private String userId;

    public static void addReaderHistory(AudioReaderHistoryRecord audioReaderHistoryRecord) {
        audioReaderHistoryRecord.save();
    }

    /**
     * Ascending order puts the least recently updated book first and the latest one last.
     */
    public static List<AudioReaderHistoryRecord> getAllReaderHistory() {
        From orderBy = new Select().from(AudioReaderHistoryRecord.class).orderBy("updataTime ASC");
        return orderBy.execute();
    }

    /**
     * Returns the first matching row, or null when no row has this bookId.
     */
    public static AudioReaderHistoryRecord findHistory(String bookId) {
        return (AudioReaderHistoryRecord) new Select().from(AudioReaderHistoryRecord.class).where(" bookId = ?", bookId).executeSingle();
    }

    public static void deleteOneHistory(String bookId) {
        new Delete().from(AudioReaderHistoryRecord.class).where(" bookId = ?", bookId).execute();
    }

    public static void deleteAllHistory() {
        new Delete().from(AudioReaderHistoryRecord.class).execute();
    }

    /**
     * Only an existing row is changed, and a missing bookId is silently ignored. Any exception is
     * swallowed, including the NullPointerException from a null chapterName, so the row then keeps
     * its previous values.
     */
    public static void updateReaderHistory(String bookId, String chapterName, int track, String lastTime) {
        try {
            if (findHistory(bookId) != null) {
                // Drops ASCII double quotes and the left curly quote “, so a name wrapped in ASCII
                // quotes loses both of them, while the right curly quote ” is kept.
                String replaceAll = chapterName.replaceAll("\"", "").replaceAll("“", "");
                new SQLiteUtils();
                // Setting updataTime to now moves this book to the end of the getAllReaderHistory
                // order.
                SQLiteUtils.execSql("UPDATE AudioReaderHistoryRecord SET chapterName = ?,track=" + track + ",lastTime= ?,updataTime=" + new Date().getTime() + "  WHERE bookId = ?", new Object[]{replaceAll, lastTime, bookId});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Changes only lastTime, so the book keeps its place in the updataTime order; unlike
     * updateReaderHistory, errors here are not caught.
     */
    public static void updateReaderlastTime(String bookId, String lastTime) {
        if (findHistory(bookId) != null) {
            new SQLiteUtils();
            SQLiteUtils.execSql("UPDATE AudioReaderHistoryRecord SET lastTime = ? WHERE bookId = ?", new Object[]{lastTime, bookId});
        }
    }

    public Long getUpdataTime() {
        return this.updataTime;
    }

    public void setUpdataTime(Long updataTime) {
        this.updataTime = updataTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public int getFromSource() {
        return this.fromSource;
    }

    public String getLastTime() {
        return this.lastTime;
    }

    public int getTrack() {
        return this.track;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
