package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of a book's reviews and their total.
 */
public class BookReviewList extends Root {
    private BookReview[] reviews;
    private int total;

    public BookReview[] getReviews() {
        return this.reviews;
    }

    public int getTotal() {
        return this.total;
    }
}
