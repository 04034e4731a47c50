/*
 * Groups an SgChapterBook with an array of SgMixChapter entries under the name content. Both
 * fields are null until set, and no checks are made.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class SgChapterRoot {
    private SgChapterBook book;
    private SgMixChapter[] content;

    public SgMixChapter[] getContent() {
        return this.content;
    }

    public void setContent(SgMixChapter[] content) {
        this.content = content;
    }

    public SgChapterBook getBook() {
        return this.book;
    }

    public void setBook(SgChapterBook book) {
        this.book = book;
    }
}
