package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A book picked to be cited in an answer (AddBookActivity's result, "bookItem").
 */
public class AddBookItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String title;
    private final String author;
    private final String cover;
    private final int lateFollower;
    private final int wordCount;
    private final double retentionRatio;

    public AddBookItem(BookInfo book) {
        this.id = book.getId();
        this.title = book.getTitle();
        this.author = book.getAuthor();
        this.cover = book.getCover();
        this.lateFollower = book.getLatelyFollower();
        this.wordCount = book.getSerializeWordCount();
        this.retentionRatio = book.getRetentionRatio();
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCover() {
        return this.cover;
    }

    public int getLateFollower() {
        return this.lateFollower;
    }

    public int getWordCount() {
        return this.wordCount;
    }

    public double getRetentionRatio() {
        return this.retentionRatio;
    }
}
