package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The comic that waited in the download queue started downloading.
 */
public final class BookStartedEvent {
    private String bookId;

    public BookStartedEvent(String bookId) {
        this.bookId = bookId;
    }

    public final String getBookId() {
        return bookId;
    }
}
