package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The number of community posts about a book.
 */
public class TopicCount extends Root {
    private int count;

    public int getCount() {
        return this.count;
    }
}
