/*
 * Pairs an ok flag with a single GirlTopic post, which stays null until setPost is called.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class GirlTopicResult {

    private boolean ok;
    private GirlTopic post;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public GirlTopic getPost() {
        return post;
    }

    public void setPost(GirlTopic post) {
        this.post = post;
    }

}
