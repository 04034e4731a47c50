package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The community of a book on the shelf, with how many posts it has.
 */
public class BookShelfTopic {
    private final String bookId;
    private final String title;
    private int postCount;

    public BookShelfTopic(String bookId, String title) {
        this.bookId = bookId;
        this.title = title;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPostCount() {
        return this.postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }
}
