package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A comment on a post, answer or review: its floor, and the comment it replies to if any.
 */
public class PostComment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private Author author;
    private String content;
    private int floor;
    private Date created;
    private PostCommentReply replyTo;

    public String get_id() {
        return this._id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public Author getAuthor() {
        return this.author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFloor() {
        return this.floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public PostCommentReply getReplyTo() {
        return this.replyTo;
    }

    public void setReplyTo(PostCommentReply replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * This comment as the one a reply answers.
     */
    public ReplyeeInfo toRepliedInfo() {
        PostCommentReply replied = new PostCommentReply();
        replied.set_id(this._id);
        replied.setFloor(this.floor);
        replied.setAuthor(this.author);
        return replied;
    }

    /**
     * The comment a reply answers: its id, floor and author.
     */
    public static class PostCommentReply implements ReplyeeInfo {
        private static final long serialVersionUID = 1L;
        private String _id;
        private int floor;
        private Author author;

        public String get_id() {
            return this._id;
        }

        public void set_id(String id) {
            this._id = id;
        }

        @Override
        public String getCommentId() {
            return this._id;
        }

        @Override
        public void setCommentId(String commentId) {
            this._id = commentId;
        }

        @Override
        public int getFloor() {
            return this.floor;
        }

        @Override
        public void setFloor(int floor) {
            this.floor = floor;
        }

        @Override
        public Author getAuthor() {
            return this.author;
        }

        @Override
        public void setAuthor(Author author) {
            this.author = author;
        }
    }
}
