package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of the posts of a book's community, with the community's post count and today's new
 * ones.
 */
public class Topic extends Root {
    private TopicPost[] posts;
    private int total;
    private int today;

    public TopicPost[] getPosts() {
        return this.posts;
    }

    public int getTotal() {
        return this.total;
    }

    public int getToday() {
        return this.today;
    }
}
