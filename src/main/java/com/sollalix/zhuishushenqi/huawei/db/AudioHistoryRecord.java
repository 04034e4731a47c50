/*
 * Stores one listening-history row per audio album in an ActiveAndroid table, and converts a row
 * into a Ximalaya SDK Album. Static helpers select, delete and update rows by bookId. The bookId
 * is bound as a query argument, while numeric values are written straight into the SQL text.
 * bookId is not declared unique, so the update and delete helpers act on every row sharing an id,
 * while find returns only the first match. A bookId may carry the AUDIOBOOK_TAG_KUWO prefix, which
 * convert2Album strips before parsing the numeric album id.
 */
package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.Date;
import java.util.List;

@Table(name = "AudioHistoryRecord")
public class AudioHistoryRecord extends Model {
    /**
     * Holds either a plain numeric album id or the same id with the AUDIOBOOK_TAG_KUWO prefix, and
     * convert2Album relies on one of these two shapes.
     */
    @Column(name = "bookId")
    private String bookId;
    @Column(name = "desc")
    private String desc;
    @Column(name = "imgUrl")
    private String imgUrl;
    @Column(name = "kuwo")
    private boolean kuwo;
    /**
     * Epoch milliseconds, stamped by updateLastRead.
     */
    @Column(name = "lastRead")
    private long lastRead;
    @Column(name = "lastTime")
    private int lastTime;
    @Column(name = "name")
    private String name;
    @Column(name = "track")
    private int track;
    @Column(name = "userId")
    private String userId;

    public boolean isKuwo() {
        return kuwo;
    }

    public void setKuwo(boolean kuwo) {
        this.kuwo = kuwo;
    }

    public static List<AudioHistoryRecord> findAll() {
        From from = new Select().distinct().from(AudioHistoryRecord.class);
        return from.execute();
    }

    /**
     * Returns the first row whose bookId equals audioId, or null when none matches.
     */
    public static AudioHistoryRecord find(String audioId) {
        List execute = new Select().distinct().from(AudioHistoryRecord.class).where("bookId = ?", new Object[]{audioId}).execute();
        if (execute.size() > 0) {
            return (AudioHistoryRecord) execute.get(0);
        }
        return null;
    }

    public static void updateTrack(String audioId, int track) {
        new SQLiteUtils();
        SQLiteUtils.execSql("UPDATE AudioHistoryRecord SET track =" + track + " WHERE bookId = ?", new Object[]{audioId});
    }

    /**
     * Writes the same lastTime column as updateLastTime; the two differ only in taking an int or a
     * long.
     */
    public static void updateHistoryLastTime(String audioId, int duration) {
        new SQLiteUtils();
        SQLiteUtils.execSql("UPDATE AudioHistoryRecord SET lastTime =" + duration + " WHERE bookId = ?", new Object[]{audioId});
    }

    /**
     * Removes every row with this bookId, not just the first one that find would return.
     */
    public static void delete(String audioId) {
        new Delete().from(AudioHistoryRecord.class).where(" bookId = ?", new Object[]{audioId}).execute();
    }

    public static void deleteAll() {
        new Delete().from(AudioHistoryRecord.class).execute();
    }

    public static void updateLastTime(String audioId, long duration) {
        new SQLiteUtils();
        SQLiteUtils.execSql("UPDATE AudioHistoryRecord SET lastTime =" + duration + " WHERE bookId = ?", new Object[]{audioId});
    }

    public static void updateLastRead(String audioId) {
        new SQLiteUtils();
        // Stores the current wall-clock time as epoch milliseconds, taken from the device clock at
        // the moment of the call.
        SQLiteUtils.execSql("UPDATE AudioHistoryRecord SET lastRead = " + new Date().getTime() + " WHERE bookId = ?", new Object[]{audioId});
    }

    public Album convert2Album() {
        Album album = null;
        try {
            album = new Album();
        } catch (Exception e) {
        }
        // For bookId "AUDIOBOOK_TAG_KUWO123" the prefix is removed and 123 is parsed as the id,
        // while a plain "456" is parsed as is. A null bookId throws NullPointerException here, and
        // any non-numeric remainder throws NumberFormatException from Integer.parseInt.
        if (bookId.startsWith("AUDIOBOOK_TAG_KUWO")) {
            album.setId(Integer.parseInt(bookId.replace("AUDIOBOOK_TAG_KUWO", "")));
            album.setAlbumTags("AUDIOBOOK_TAG_KUWO");
        } else {
            album.setId(Integer.parseInt(bookId));
        }
        album.setAlbumTitle(this.name);
        album.setAlbumIntro(this.desc);
        album.setCoverUrlSmall(this.imgUrl);
        // The tag is also set when only the kuwo flag is true, so either a prefixed id or the flag
        // alone marks the album.
        if (this.kuwo) {
            album.setAlbumTags("AUDIOBOOK_TAG_KUWO");
        }
        return album;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public long getLastRead() {
        return this.lastRead;
    }

    public String getName() {
        return this.name;
    }

    public int getTrack() {
        return this.track;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastRead(long lastRead) {
        this.lastRead = lastRead;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
