package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * A comment (a floor) under a post, answer or review; replyTo is the floor it answers, if any. A
 * comment is the one a reply names (its id, floor and author).
 */
public class PostComment implements ReplyeeInfo {
    private static final long serialVersionUID = 1L;
    private String _id;
    private Author author;
    private String content;
    private Date created;
    private int floor;
    private PostCommentReply replyTo;

    public String get_id() {
        return this._id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    @Override
    public Author getAuthor() {
        return this.author;
    }

    @Override
    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    @Override
    public int getFloor() {
        return this.floor;
    }

    @Override
    public void setFloor(int floor) {
        this.floor = floor;
    }

    public PostCommentReply getReplyTo() {
        return this.replyTo;
    }

    public void setReplyTo(PostCommentReply replyTo) {
        this.replyTo = replyTo;
    }

    @Override
    public String getCommentId() {
        return this._id;
    }

    @Override
    public void setCommentId(String commentId) {
        this._id = commentId;
    }

    /**
     * This comment as the one a reply answers.
     */
    public ReplyeeInfo toRepliedInfo() {
        return this;
    }

    /**
     * The floor a comment answers.
     */
    public static class PostCommentReply implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private String _id;
        private Author author;
        private int floor;

        public String get_id() {
            return this._id;
        }

        public void set_id(String id) {
            this._id = id;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public int getFloor() {
            return this.floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }
    }
}
