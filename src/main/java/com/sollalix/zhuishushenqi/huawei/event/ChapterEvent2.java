package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A comic's download stopped: a picture failed without a network.
 */
public final class ChapterEvent2 {
    private String bookId;

    public ChapterEvent2(String bookId) {
        this.bookId = bookId;
    }

    public final String getBookId() {
        return bookId;
    }
}
