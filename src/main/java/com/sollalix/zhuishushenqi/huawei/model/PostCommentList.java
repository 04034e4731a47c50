package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of comments, newest first; after a comment is written, the new one alone.
 */
public class PostCommentList extends Root {
    private static final long serialVersionUID = 1L;
    private PostComment[] comments;
    private PostComment comment;

    public PostComment[] getComments() {
        return this.comments;
    }

    public PostComment getComment() {
        return this.comment;
    }
}
