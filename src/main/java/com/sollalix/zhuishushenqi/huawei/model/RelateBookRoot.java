package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Books related to a book, for its end page.
 */
public class RelateBookRoot extends Root {
    private BookSummary[] books;

    public BookSummary[] getBooks() {
        return this.books;
    }
}
