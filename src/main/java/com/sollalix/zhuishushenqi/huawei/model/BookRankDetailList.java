package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking: its books in rank order.
 */
public class BookRankDetailList {
    private List<BookRankDetail> books = new ArrayList<BookRankDetail>();

    public List<BookRankDetail> getBooks() {
        return this.books;
    }
}
