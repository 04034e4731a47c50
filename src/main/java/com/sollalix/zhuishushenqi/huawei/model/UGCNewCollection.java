package com.sollalix.zhuishushenqi.huawei.model;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A book list being made: its title, description and books. Saved as a draft it is kept on this
 * device (the app's files) until it is published.
 */
public class UGCNewCollection extends UGCBookListRoot.UGCBook {
    private static final String DRAFTS = "ugc_drafts";
    private final ArrayList<BookSummary> books = new ArrayList<BookSummary>();

    public UGCNewCollection(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public List<BookSummary> getBooks() {
        return this.books;
    }

    /**
     * Adds the book unless the list holds it already.
     */
    public void addBook(BookSummary book) {
        for (BookSummary added : this.books) {
            if (added.getId().equals(book.getId())) {
                return;
            }
        }
        this.books.add(book);
    }

    @Override
    public boolean isDraft() {
        return true;
    }

    @Override
    public int getBookCount() {
        return this.books.size();
    }

    @Override
    public String getFullCover() {
        return this.books.isEmpty() ? null : this.books.get(0).getFullCover();
    }

    private static String dir() {
        return MyApplication.getInstance().getFilesDir().getPath();
    }

    /**
     * The drafts kept on this device.
     */
    @SuppressWarnings("unchecked")
    public static List<UGCNewCollection> loadDrafts() {
        Object drafts = c.l(dir(), DRAFTS);
        return drafts == null ? new ArrayList<UGCNewCollection>() : (List<UGCNewCollection>) drafts;
    }

    /**
     * Keeps the list as a draft, in place of its earlier version.
     */
    public void saveDraft() {
        if (this._id == null) {
            this._id = UUID.randomUUID().toString();
        }
        this.updated = new Date();
        ArrayList<UGCNewCollection> drafts = new ArrayList<UGCNewCollection>();
        drafts.add(this);
        for (UGCNewCollection draft : loadDrafts()) {
            if (!draft.get_id().equals(this._id)) {
                drafts.add(draft);
            }
        }
        c.a(drafts, dir(), DRAFTS);
    }

    /**
     * Drops the draft of this list (once it is published).
     */
    public void deleteDraft() {
        List<UGCNewCollection> drafts = loadDrafts();
        for (int i = drafts.size() - 1; i >= 0; i--) {
            if (drafts.get(i).get_id().equals(this._id)) {
                drafts.remove(i);
            }
        }
        c.a(drafts, dir(), DRAFTS);
    }
}
