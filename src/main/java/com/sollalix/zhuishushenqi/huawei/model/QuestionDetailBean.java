package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A book-help question with its details.
 */
public class QuestionDetailBean {

    public static class QuestionBean {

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
