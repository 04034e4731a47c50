package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * A page of a question's answers; next is the cursor of the page after it (empty at the end).
 */
public class NewBookHelpAnswers extends Root {
    private String next;
    private List<AnswersBean> answers;

    public String getNext() {
        return this.next;
    }

    public List<AnswersBean> getAnswers() {
        return this.answers;
    }

    public static class AnswersBean {
        private String _id;
        private String content;
        private String created;
        private Author author;
        private int upvoteCount;
        private int commentCount;
        private boolean isUpvote;

        public String getId() {
            return this._id;
        }

        public String getContent() {
            return this.content;
        }

        public String getCreated() {
            return this.created;
        }

        public Author getAuthor() {
            return this.author;
        }

        public int getUpvoteCount() {
            return this.upvoteCount;
        }

        public int getCommentCount() {
            return this.commentCount;
        }

        public boolean isIsUpvote() {
            return this.isUpvote;
        }
    }
}
