package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The user's own short comment of a book, to edit it: its rating and text (doc null while there
 * is none).
 */
public class ReEditShortComment extends Root {
    private int rating;
    private DocBean doc;

    public int getRating() {
        return this.rating;
    }

    public DocBean getDoc() {
        return this.doc;
    }

    public static class DocBean {
        private String content;

        public String getContent() {
            return this.content;
        }
    }
}
