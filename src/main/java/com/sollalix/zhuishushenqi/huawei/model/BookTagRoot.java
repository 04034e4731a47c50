package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One page of the books that carry a tag.
 */
public class BookTagRoot extends Root {
    private BookSummary[] books;

    public BookSummary[] getBooks() {
        return this.books;
    }
}
