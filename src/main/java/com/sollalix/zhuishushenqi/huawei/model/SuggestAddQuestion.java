package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The questions whose titles hold a typed text, shown before a search or a new question.
 */
public class SuggestAddQuestion extends Root {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return this.questions;
    }

    public static class QuestionsBean {
        private String _id;
        private String title;
        private int followCount;
        private int answerCount;

        public String getId() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public int getFollowCount() {
            return this.followCount;
        }

        public int getAnswerCount() {
            return this.answerCount;
        }
    }
}
