package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.Date;
import java.util.List;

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
    @Column(name = "title")
    private String title;
    /** The album's cover image. */
    @Column(name = "imgUrl")
    private String imgUrl;
    /** Where the album comes from: "audiobook_info_source" or "AUDIOBOOK_TAG_KUWO". */
    @Column(name = "albumTag")
    private String albumTag;

    /**
     * The albums on the shelf.
     */
    public static List<AudioRecord> getAll() {
        return new Select().from(AudioRecord.class).execute();
    }

    /**
     * Puts the album on the shelf, its newest track counted as seen.
     */
    public static AudioRecord add(Album album, String albumTag) {
        AudioRecord record = new AudioRecord();
        record.bookId = String.valueOf(album.getId());
        record.title = album.getAlbumTitle();
        record.imgUrl = album.getCoverUrlSmall();
        record.albumTag = albumTag;
        record.lastUpdate = album.getUpdatedAt();
        record.updateReaded = true;
        record.lastRead = new Date().getTime();
        record.save();
        return record;
    }

    public static AudioRecord get(String bookId) {
        return new Select().from(AudioRecord.class).where("bookId = ?", bookId).executeSingle();
    }

    /**
     * Takes the album off the shelf.
     */
    public static void remove(String bookId) {
        AudioRecord record = get(bookId);
        if (record != null) {
            record.delete();
        }
    }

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

    /**
     * The album's id: the same as its book id.
     */
    public String getAlbumId() {
        return this.bookId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getAlbumTag() {
        return this.albumTag;
    }

    public long getLastRead() {
        return this.lastRead;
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
