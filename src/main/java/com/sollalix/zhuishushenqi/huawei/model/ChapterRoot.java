package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to a chapter request. The body of an encrypted chapter is cipher text, read with
 * the key that comes with it; a VIP chapter comes without a key until it is bought.
 */
public class ChapterRoot extends Root {
    private Chapter chapter;

    public ChapterRoot() {
    }

    public ChapterRoot(Chapter chapter) {
        this.chapter = chapter;
        setOk(chapter != null);
    }

    public Chapter getChapter() {
        return this.chapter;
    }

    public static class Chapter implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String body;
        private String key;
        private boolean isVip;

        public Chapter() {
        }

        public Chapter(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getBody() {
            return this.body;
        }

        public String getKey() {
            return this.key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public boolean isVip() {
            return this.isVip;
        }
    }
}
