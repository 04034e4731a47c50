package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * A chapter's comments as the server counts and lists them (code 200 when it answered).
 */
public class ChapterCommentBean {
    private int code;
    private ChapterInfo info;

    public int getCode() {
        return this.code;
    }

    public ChapterInfo getInfo() {
        return this.info;
    }

    public static class ChapterInfo {
        private int blogcount;
        private List<CommentBean> list;

        public int getBlogcount() {
            return this.blogcount;
        }

        public List<CommentBean> getList() {
            return this.list;
        }

        /** One comment, with its author and how many liked it. */
        public static class CommentBean {
            private String id;
            private String userid;
            private String chapterid;
            private String screenname;
            private String profileimageurl;
            private String content;
            private String createtime;
            private int praisecount;
            private boolean ispraised;

            public String getId() {
                return this.id;
            }

            public String getUserid() {
                return this.userid;
            }

            public String getChapterid() {
                return this.chapterid;
            }

            public String getScreenname() {
                return this.screenname;
            }

            public String getProfileimageurl() {
                return this.profileimageurl;
            }

            public String getContent() {
                return this.content;
            }

            public String getCreatetime() {
                return this.createtime;
            }

            public int getPraisecount() {
                return this.praisecount;
            }

            public boolean isIspraised() {
                return this.ispraised;
            }
        }
    }
}
