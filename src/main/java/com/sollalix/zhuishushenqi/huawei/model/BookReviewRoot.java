/*
 * Plain public fields: reviews stays null and counts zero until assigned.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BookReviewRoot {
    public boolean ok;
    public BookReview[] reviews;
    public int today;
    public int total;
}
