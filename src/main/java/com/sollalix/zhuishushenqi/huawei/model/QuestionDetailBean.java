package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * A book-help question with its details.
 */
public class QuestionDetailBean extends Root {
    private QuestionBean question;

    public QuestionBean getQuestion() {
        return this.question;
    }

    public static class QuestionBean {
        private String _id;
        private String title;
        private String desc;
        private String created;
        private int answerCount;
        private int followCount;
        private boolean isFollow;
        private AuthorBean author;
        private List<TagListBean> tagList;
        private String shareLink;
        private String shareIcon;
        /** The question author's own answer, which the answer button edits; null while none. */
        private NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer;

        public String getId() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getCreated() {
            return this.created;
        }

        public int getAnswerCount() {
            return this.answerCount;
        }

        public int getFollowCount() {
            return this.followCount;
        }

        public boolean isIsFollow() {
            return this.isFollow;
        }

        public AuthorBean getAuthor() {
            return this.author;
        }

        public List<TagListBean> getTagList() {
            return this.tagList;
        }

        public String getShareLink() {
            return this.shareLink;
        }

        public String getShareIcon() {
            return this.shareIcon;
        }

        public NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean getBestAnswer() {
            return this.bestAnswer;
        }

        /**
         * The user who asked.
         */
        public static class AuthorBean extends Author {
        }

        /**
         * A tag of a question.
         */
        public static class TagListBean {
            private String name;

            public String getName() {
                return this.name;
            }
        }
    }
}
