package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A comic's download reached its chapter index of count (count of count: all are done).
 */
public final class BookProgressEvent {
    private int index;
    private int count;
    private String bookId;

    public BookProgressEvent(int index, int count, String bookId) {
        this.index = index;
        this.count = count;
        this.bookId = bookId;
    }

    public final String getBookId() {
        return bookId;
    }
}
