package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A tweet (书友动态): its writer, text and photo; a retweet carries the tweet it passes on.
 */
public class Tweet implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private User user;
    private String content;
    private String image;
    private Date created;
    private int retweetCount;
    private Tweet refTweet;

    public String get_id() {
        return this._id;
    }

    public User getUser() {
        return this.user;
    }

    public String getContent() {
        return this.content;
    }

    public String getImage() {
        return this.image;
    }

    public Date getCreated() {
        return this.created;
    }

    public int getRetweetCount() {
        return this.retweetCount;
    }

    public Tweet getRefTweet() {
        return this.refTweet;
    }

    public boolean isRetween() {
        return this.refTweet != null;
    }
}
