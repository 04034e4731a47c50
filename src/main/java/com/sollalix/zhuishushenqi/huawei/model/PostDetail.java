package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A post with its content, as its detail screen shows it.
 */
public class PostDetail extends Root {
    private static final long serialVersionUID = 1L;
    private TopicPost post;

    public TopicPost getPost() {
        return this.post;
    }
}
