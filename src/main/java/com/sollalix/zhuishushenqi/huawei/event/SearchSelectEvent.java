package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A book picked from the search of books to cite in an answer.
 */
public class SearchSelectEvent {
    private final String bookId;

    public SearchSelectEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return this.bookId;
    }
}
