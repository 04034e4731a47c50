package com.sollalix.zhuishushenqi.huawei.util.shelf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the shelf from what is kept on the device: the followed books (the feeding ones behind
 * one feeding entry), the local TXT files and the audiobook albums. Pinned entries come first,
 * then the rest by the chosen order, newest first.
 */
public final class BookShelfStore {
    /** Order by when an entry was last opened. */
    public static final int SORT_BY_READ = 0;
    /** Order by when an entry last got new content. */
    public static final int SORT_BY_UPDATE = 1;
    private static final String KEY_SORT = "shelf_sort_key";
    private static final String KEY_TOP = "shelf_top_keys";

    private final Context context;
    /** The feeding area sorts by its newest book. */
    private long feedReadTime;
    private long feedUpdated;

    public BookShelfStore(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public final List<BookShelf> loadShelves() {
        Set<String> topKeys = prefs().getStringSet(KEY_TOP, new HashSet<String>());
        List<BookShelf> shelves = new ArrayList<BookShelf>();
        boolean hasFeeding = false;
        this.feedReadTime = 0;
        this.feedUpdated = 0;
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            if (record.isFeeding()) {
                hasFeeding = true;
                this.feedReadTime = Math.max(this.feedReadTime, record.getReadTime());
                this.feedUpdated = Math.max(this.feedUpdated, record.getUpdated());
            } else {
                shelves.add(new BookShelf(record));
            }
        }
        if (hasFeeding) {
            shelves.add(BookShelf.feed());
        }
        for (BookFile txt : TxtFileObject.getAll()) {
            shelves.add(new BookShelf(txt));
        }
        for (AudioRecord album : AudioRecord.getAll()) {
            shelves.add(new BookShelf(album));
        }
        for (BookShelf shelf : shelves) {
            shelf.setTop(topKeys.contains(shelf.getKey()));
        }
        Collections.sort(shelves, new BookShelfComparator(this, getSortKey()));
        return shelves;
    }

    public final int countShelves() {
        return loadShelves().size();
    }

    public final int getSortKey() {
        return prefs().getInt(KEY_SORT, SORT_BY_READ);
    }

    public final void setSortKey(int sortKey) {
        prefs().edit().putInt(KEY_SORT, sortKey).apply();
    }

    /**
     * Pins the entry to the top of the shelf, or unpins it.
     */
    public final void setTop(BookShelf shelf, boolean top) {
        Set<String> topKeys = new HashSet<String>(prefs().getStringSet(KEY_TOP, new HashSet<String>()));
        if (top) {
            topKeys.add(shelf.getKey());
        } else {
            topKeys.remove(shelf.getKey());
        }
        prefs().edit().putStringSet(KEY_TOP, topKeys).apply();
        shelf.setTop(top);
    }

    /**
     * The value the shelf sorts by, in epoch milliseconds: when the entry was last opened
     * (SORT_BY_READ) or last got new content (SORT_BY_UPDATE). A TXT file counts from when it
     * was last changed.
     */
    static long getSortValue(BookShelfStore store, BookShelf shelf, int sortKey) {
        boolean byRead = sortKey == SORT_BY_READ;
        switch (shelf.getType()) {
            case BookShelf.TYPE_BOOK:
                return byRead ? shelf.getBookRecord().getReadTime() : shelf.getBookRecord().getUpdated();
            case BookShelf.TYPE_AUDIOBOOK:
                return byRead ? shelf.getAlbum().getLastRead() : shelf.getAlbum().getLastUpdate();
            case BookShelf.TYPE_TXT:
                return new File(shelf.getTxt().getFilePath()).lastModified();
            case BookShelf.TYPE_FEED:
                return byRead ? store.feedReadTime : store.feedUpdated;
            default:
                return 0;
        }
    }
}
