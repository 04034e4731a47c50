/*
 * Carries the update state of a book: id, author, lastChapter, chapter count, update time and
 * several flags, with one getter and one setter per field and no other logic. Unset fields keep
 * Java defaults.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class BookUpdate {
    private boolean advertRead;
    private String author;
    /**
     * Zero until set, so a fresh object cannot be told apart from one with no chapters.
     */
    private int chaptersCount;
    private boolean _gg;
    private String _id;
    private boolean _le;
    private boolean _mm;
    private boolean _ss;
    private String lastChapter;
    /**
     * The Date is stored and returned by reference, so a caller that changes it changes this
     * object too.
     */
    private Date updated;

    public boolean isAdvertRead() {
        return this.advertRead;
    }

    public void setAdvertRead(boolean advertRead) {
        this.advertRead = advertRead;
    }

    public boolean is_mm() {
        return this._mm;
    }

    public void set_mm(boolean value) {
        this._mm = value;
    }

    public boolean is_gg() {
        return this._gg;
    }

    public void set_gg(boolean value) {
        this._gg = value;
    }

    public boolean is_ss() {
        return this._ss;
    }

    public void set_ss(boolean value) {
        this._ss = value;
    }

    public boolean is_le() {
        return this._le;
    }

    public void set_le(boolean value) {
        this._le = value;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public int getChaptersCount() {
        return this.chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
