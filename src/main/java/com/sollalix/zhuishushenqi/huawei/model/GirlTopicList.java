/*
 * Pairs an ok flag with an array of GirlTopicSummary posts. The array is null until set and is
 * returned as the same reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class GirlTopicList {

    private boolean ok;
    private GirlTopicSummary[] posts;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public GirlTopicSummary[] getPosts() {
        return posts;
    }

    public void setPosts(GirlTopicSummary[] posts) {
        this.posts = posts;
    }

}
