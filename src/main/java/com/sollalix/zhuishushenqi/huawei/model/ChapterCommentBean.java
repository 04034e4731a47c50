package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A chapter's comments as the server counts them.
 */
public class ChapterCommentBean {
    private ChapterInfo info;

    public ChapterInfo getInfo() {
        return this.info;
    }

    public static class ChapterInfo {
        private int blogcount;

        public int getBlogcount() {
            return this.blogcount;
        }
    }
}
