package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.util.Date;
import java.util.List;

/**
 * A page of a book's short comments (a rating and a few lines each) and their total.
 */
public class ShortComment extends Root {
    private List<DocsBean> docs;
    private int total;

    public List<DocsBean> getDocs() {
        return this.docs;
    }

    public int getTotal() {
        return this.total;
    }

    public static class DocsBean {
        private String _id;
        private AuthorBean author;
        private String content;
        private int rating;
        private int likeCount;
        private String state;
        private Date updated;

        public String get_id() {
            return this._id;
        }

        public AuthorBean getAuthor() {
            return this.author;
        }

        public String getContent() {
            return this.content;
        }

        public int getRating() {
            return this.rating;
        }

        public int getLikeCount() {
            return this.likeCount;
        }

        public String getState() {
            return this.state;
        }

        public Date getUpdated() {
            return this.updated;
        }

        public static class AuthorBean {
            private String _id;
            private String nickname;
            private String avatar;
            private int lv;
            private String gender;
            private String type;

            public String getNickname() {
                return this.nickname;
            }

            public int getLv() {
                return this.lv;
            }

            public String getGender() {
                return this.gender;
            }

            /**
             * The author's role: author, moderator, commentator, official, doyen or normal.
             */
            public String getType() {
                return this.type;
            }

            /**
             * The avatar's URL on the image host; scale 1 is the small size lists show.
             */
            public String getScaleAvatar(int scale) {
                return ApiService.AVATAR_BASE_URL + this.avatar + (scale == 1 ? "-avatar" : "");
            }
        }
    }
}
