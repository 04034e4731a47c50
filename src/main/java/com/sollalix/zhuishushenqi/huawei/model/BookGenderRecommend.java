/*
 * Holds a list of recommended books with an ok flag, as plain data with no logic beyond getters
 * and setters. Each entry is a RecommendBook, an inner class, so every entry is tied to an
 * enclosing BookGenderRecommend instance and cannot be created on its own. Nothing is computed or
 * checked: values come back exactly as set, and unset fields keep Java defaults, which are null
 * for references, false for flags and zero for numbers.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class BookGenderRecommend {
    /**
     * Null until setBooks is called, so callers must check it before iterating.
     */
    private RecommendBook[] books;
    /**
     * False until set, so a fresh holder reads as not ok.
     */
    private boolean ok;

    /**
     * Not static: creating one needs an outer instance, as in outer.new RecommendBook(), and each
     * entry keeps a hidden reference to that outer object.
     */
    public class RecommendBook {
        private boolean _gg;
        private String _id;
        private boolean _le;
        private boolean _mm;
        private boolean _ss;
        private boolean advertRead;
        private boolean allowMonthly;
        private boolean allowVoucher;
        private String author;
        /**
         * Zero when unset, which cannot be told apart from a book with no chapters.
         */
        private int chaptersCount;
        private String contentType;
        private String cover;
        private boolean hasCp;
        private String lastChapter;
        /**
         * Zero when unset, the same as a real count of zero.
         */
        private int latelyFollower;
        private String majorCate;
        /**
         * Stored as given with no range check; zero when never set.
         */
        private double retentionRatio;
        private String shortIntro;
        /**
         * Kept as the given int with no check on its value.
         */
        private int sizetype;
        private String title;
        /**
         * The same Date object is stored and returned, so mutating the result of getUpdated
         * changes this entry too.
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

        public boolean isAllowVoucher() {
            return this.allowVoucher;
        }

        public void setAllowVoucher(boolean allowVoucher) {
            this.allowVoucher = allowVoucher;
        }

        public boolean isAllowMonthly() {
            return this.allowMonthly;
        }

        public void setAllowMonthly(boolean allowMonthly) {
            this.allowMonthly = allowMonthly;
        }

        public String getContentType() {
            return this.contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getMajorCate() {
            return this.majorCate;
        }

        public void setMajorCate(String majorCate) {
            this.majorCate = majorCate;
        }

        public boolean is_gg() {
            return this._gg;
        }

        public void set_gg(boolean value) {
            this._gg = value;
        }

        public boolean is_le() {
            return this._le;
        }

        public void set_le(boolean value) {
            this._le = value;
        }

        public boolean is_ss() {
            return this._ss;
        }

        public void set_ss(boolean value) {
            this._ss = value;
        }

        public void set_id(String id) {
            this._id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLatelyFollower(int latelyFollower) {
            this.latelyFollower = latelyFollower;
        }

        public void setRetentionRatio(double retentionRatio) {
            this.retentionRatio = retentionRatio;
        }

        public void setLastChapter(String lastChapter) {
            this.lastChapter = lastChapter;
        }

        public String get_id() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getAuthor() {
            return this.author;
        }

        public String getShortIntro() {
            return this.shortIntro;
        }

        public String getCover() {
            return this.cover;
        }

        public int getLatelyFollower() {
            return this.latelyFollower;
        }

        public double getRetentionRatio() {
            return this.retentionRatio;
        }

        public String getLastChapter() {
            return this.lastChapter;
        }

        public int getChaptersCount() {
            return this.chaptersCount;
        }

        public void setChaptersCount(int chaptersCount) {
            this.chaptersCount = chaptersCount;
        }

        public Date getUpdated() {
            return this.updated;
        }

        public void setUpdated(Date updated) {
            this.updated = updated;
        }

        public boolean isHasCp() {
            return this.hasCp;
        }

        public void setHasCp(boolean hasCp) {
            this.hasCp = hasCp;
        }

        public int getSizetype() {
            return this.sizetype;
        }

        public void setSizetype(int sizetype) {
            this.sizetype = sizetype;
        }
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Replaces the whole array reference; a null argument is accepted and makes getBooks return
     * null.
     */
    public void setBooks(RecommendBook[] books) {
        this.books = books;
    }

    public boolean isOk() {
        return this.ok;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this holder.
     */
    public RecommendBook[] getBooks() {
        return this.books;
    }
}
