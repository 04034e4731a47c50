package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One book-help answer with its question's title.
 */
public class NewbookHelpAnswerDetail extends Root {
    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return this.answer;
    }

    public static class AnswerBean {
        private String _id;
        /** The id of the question answered. */
        private String question;
        /** The question's title. */
        private String title;
        private String content;
        private String created;
        private Author author;
        private int upvoteCount;
        private int commentCount;
        private boolean isUpvote;
        private String shareLink;
        private String shareIcon;

        public String getId() {
            return this._id;
        }

        public String getQuestion() {
            return this.question;
        }

        public String getTitle() {
            return this.title;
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

        public String getShareLink() {
            return this.shareLink;
        }

        public String getShareIcon() {
            return this.shareIcon;
        }
    }
}
