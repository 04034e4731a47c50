package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * Public fields with no accessors. Reference fields stay null unless assigned.
 */
public class BookReview {
    public Author author;
    public String content;
    public Date created;
    public ReviewHelpful helpful;
    public int rating;
    public String state;
    public String title;
    public Date updated;
    public String _id;
}
