package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking: its title and its books in rank order.
 */
public class BookRankDetailList {
    private String title;
    private List<BookRankDetail> books = new ArrayList<BookRankDetail>();

    public String getTitle() {
        return this.title;
    }

    public List<BookRankDetail> getBooks() {
        return this.books;
    }
}
