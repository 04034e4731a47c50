package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The server's completions of a typed search prefix.
 */
public class SuggestCompleteRoot extends Root {
    private List<KeywordsBean> keywords;

    public List<KeywordsBean> getKeywords() {
        return this.keywords;
    }

    /**
     * One completion: its text and what it names (tag "bookname" with the book's id,
     * "bookauthor", "tag", or "cat" with the category's major name, gender and page url).
     */
    public static class KeywordsBean {
        private String text;
        private String tag;
        private String id;
        private String major;
        private String gender;
        private String url;
        private String contentType;

        public String getText() {
            return this.text;
        }

        public String getTag() {
            return this.tag;
        }

        public String getId() {
            return this.id;
        }

        public String getMajor() {
            return this.major;
        }

        public String getGender() {
            return this.gender;
        }

        public String getUrl() {
            return this.url;
        }

        /**
         * "picture" for a comic, else the kind of text the book is.
         */
        public String getContentType() {
            return this.contentType;
        }
    }
}
