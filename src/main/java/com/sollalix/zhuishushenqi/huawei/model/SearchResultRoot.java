package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The books a search found.
 */
public class SearchResultRoot extends Root {
    private List<BookSummary> books;

    public List<BookSummary> getBooks() {
        return this.books;
    }
}
