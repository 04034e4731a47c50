package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * A review in a book's review list: public fields, and the id as a Review. Reference fields stay
 * null unless assigned.
 */
public class BookReview extends Review {
    public Author author;
    public String content;
    public Date created;
    public ReviewHelpful helpful;
    public int rating;
    public String state;
    public String title;
    public Date updated;
    public String _id;

    @Override
    public String getId() {
        return this._id;
    }
}
