package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One book-help answer with its question's title.
 */
public class NewbookHelpAnswerDetail extends Root {
    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return this.answer;
    }

    public static class AnswerBean extends NewBookHelpAnswers.AnswersBean {
        /** The id of the question answered. */
        private String question;
        /** The question's title. */
        private String title;
        private String shareLink;
        private String shareIcon;

        public String getQuestion() {
            return this.question;
        }

        public String getTitle() {
            return this.title;
        }

        public String getShareLink() {
            return this.shareLink;
        }

        public String getShareIcon() {
            return this.shareIcon;
        }
    }
}
