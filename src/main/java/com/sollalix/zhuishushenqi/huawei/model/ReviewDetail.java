package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A review with its book, as its screen shows it.
 */
public class ReviewDetail extends Root {
    private static final long serialVersionUID = 1L;
    private BookReview review;

    public BookReview getReview() {
        return this.review;
    }
}
