package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * A page of book-help questions; next is the cursor of the page after it (empty at the end).
 */
public class NewBookHelpQuestonBean extends Root {
    private String next;
    private List<QuestionsBean> questions;

    public String getNext() {
        return this.next;
    }

    public List<QuestionsBean> getQuestions() {
        return this.questions;
    }

    public static class QuestionsBean {
        private String _id;
        private String title;
        private Author author;
        private int answerCount;
        private int followCount;
        private int readCount;
        private boolean isFollow;
        private HighlightBean highlight;
        private List<QuestionDetailBean.QuestionBean.TagListBean> tagList;
        private BestAnswerBean bestAnswer;

        public String getId() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public Author getAuthor() {
            return this.author;
        }

        public int getAnswerCount() {
            return this.answerCount;
        }

        public int getFollowCount() {
            return this.followCount;
        }

        public int getReadCount() {
            return this.readCount;
        }

        public boolean isIsFollow() {
            return this.isFollow;
        }

        /**
         * The words of the title a search matched; null outside a search.
         */
        public HighlightBean getHighlight() {
            return this.highlight;
        }

        public List<QuestionDetailBean.QuestionBean.TagListBean> getTagList() {
            return this.tagList;
        }

        /**
         * The answer with the most upvotes; null while the question has none.
         */
        public BestAnswerBean getBestAnswer() {
            return this.bestAnswer;
        }

        public static class HighlightBean {
            private String[] title;

            public String[] getTitle() {
                return this.title;
            }
        }

        public static class BestAnswerBean {
            private String _id;
            private String content;
            private Author author;
            private int upvoteCount;
            private boolean isUpvote;

            public String getId() {
                return this._id;
            }

            public String getContent() {
                return this.content;
            }

            public Author getAuthor() {
                return this.author;
            }

            public int getUpvoteCount() {
                return this.upvoteCount;
            }

            public boolean isIsUpvote() {
                return this.isUpvote;
            }
        }
    }
}
