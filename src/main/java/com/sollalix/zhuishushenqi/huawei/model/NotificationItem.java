package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One notification of the user. type is the kind (a binder's LABEL); trigger the user whose act
 * caused it; the tweet kinds name the tweet (jumpTo) and its author (user), with a header and a
 * subtitle; the book-help kinds carry the answer, question and comment concerned, the user's own
 * ones as myBookAid*.
 */
public class NotificationItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String type;
    private Date created;
    private User trigger;
    private String title;
    private String header;
    private String subTitle;
    private String jumpTo;
    private String user;
    private BookAid bookAidAnswer;
    private BookAid bookAidComment;
    private BookAid myBookAidAnswer;
    private BookAid myBookAidQuestion;
    private BookAid myBookAidComment;

    public String getType() {
        return type;
    }

    public Date getCreated() {
        return created;
    }

    public User getTrigger() {
        return trigger;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public String getUser() {
        return user;
    }

    public BookAid getBookAidAnswer() {
        return bookAidAnswer;
    }

    public BookAid getBookAidComment() {
        return bookAidComment;
    }

    public BookAid getMyBookAidAnswer() {
        return myBookAidAnswer;
    }

    public BookAid getMyBookAidQuestion() {
        return myBookAidQuestion;
    }

    public BookAid getMyBookAidComment() {
        return myBookAidComment;
    }

    /**
     * A book-help answer, question or comment as a notification names it.
     */
    /**
     * The comment a reply notification answers, as the answer screen names a reply's target: the
     * replying comment and its author (the trigger).
     */
    public ReplyeeInfo buildRepliedInfoForCommentReply() {
        PostComment comment = new PostComment();
        comment.setCommentId(bookAidComment == null ? null : bookAidComment.get_id());
        if (trigger != null) {
            Author author = new Author();
            author.set_id(trigger.getId());
            author.setNickname(trigger.getNickname());
            author.setAvatar(trigger.getAvatar());
            comment.setAuthor(author);
        }
        return comment;
    }

    public static class BookAid implements Serializable {
        private static final long serialVersionUID = 1L;
        private String _id;
        private String title;
        private String content;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
