package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of an answer's comments, newest first; next is the cursor of the page after it.
 */
public class AnswerCommentList extends Root {
    private String next;
    private PostComment[] comments;

    public String getNext() {
        return this.next;
    }

    public PostComment[] getComments() {
        return this.comments;
    }
}
