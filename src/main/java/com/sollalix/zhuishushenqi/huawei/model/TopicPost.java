package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A post: in a book's community, a forum block or the girls' block; a vote post carries its
 * options with their counts.
 */
public class TopicPost implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String title;
    private Author author;
    private int commentCount;
    private Date updated;
    private Date created;
    private String content;
    private String block;
    private String type;
    private String state;
    private int voteCount;
    private Vote[] votes;
    private BookSummary book;

    public String get_id() {
        return this._id;
    }

    public String getTitle() {
        return this.title;
    }

    public Author getAuthor() {
        return this.author;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public Date getCreated() {
        return this.created;
    }

    public String getContent() {
        return this.content;
    }

    public String getBlock() {
        return this.block;
    }

    public String getType() {
        return this.type;
    }

    public String getState() {
        return this.state;
    }

    public int getVoteCount() {
        return this.voteCount;
    }

    public Vote[] getVotes() {
        return this.votes;
    }

    /**
     * The book of a post of a book's community.
     */
    public BookSummary getBook() {
        return this.book;
    }

    /**
     * An option of a vote post and how many voted for it.
     */
    public static class Vote implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private int count;

        public String getContent() {
            return this.content;
        }

        public int getCount() {
            return this.count;
        }
    }
}
