/*
 * Groups an SgTocBook with an array of SgTocChapter entries under the name chapter. Both fields
 * are null until set and are stored as given.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class SgTocRoot {
    private SgTocBook book;
    private SgTocChapter[] chapter;

    public SgTocBook getBook() {
        return this.book;
    }

    public void setBook(SgTocBook book) {
        this.book = book;
    }

    public SgTocChapter[] getChapter() {
        return this.chapter;
    }

    public void setChapter(SgTocChapter[] chapter) {
        this.chapter = chapter;
    }
}
