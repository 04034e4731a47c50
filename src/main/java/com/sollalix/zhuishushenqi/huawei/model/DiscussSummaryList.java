/*
 * Pairs an ok flag with an array of DiscussSummary posts. The array is null until set and is
 * handed out as the same reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class DiscussSummaryList {

    private boolean ok;
    private DiscussSummary[] posts;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public DiscussSummary[] getPosts() {
        return posts;
    }

    public void setPosts(DiscussSummary[] posts) {
        this.posts = posts;
    }

}
