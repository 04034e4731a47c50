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

    /** The book reviewed (reviews of a block carry it). */
    public ReviewBook book;

    @Override
    public String getId() {
        return this._id;
    }

    public ReviewBook getBook() {
        return this.book;
    }

    /**
     * The book a review is of: id, title and cover.
     */
    public static class ReviewBook {
        private String _id;
        private String title;

        public String get_id() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }
    }
}
