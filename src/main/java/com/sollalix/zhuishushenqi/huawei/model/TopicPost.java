package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A post in a book's community.
 */
public class TopicPost implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String title;
    private Author author;
    private int commentCount;
    private Date updated;

    public String get_id() {
        return this._id;
    }

    public String getTitle() {
        return this.title;
    }

    public Author getAuthor() {
        return this.author;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public Date getUpdated() {
        return this.updated;
    }
}
