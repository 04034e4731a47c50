package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

/**
 * The marketing activity the shelf announces in its intro dialog: a picture that leads to a
 * target inside the app (a book, a forum block, the charge page ...).
 */
public class ActivityInfoBean {
    private boolean ok;
    private DocBean doc;

    public boolean isOk() {
        return this.ok;
    }

    public DocBean getDoc() {
        return this.doc;
    }

    public static class DocBean {
        private String _id;
        private String name;
        private String avatar;
        /** 1: only a signed-in user may follow the target. */
        private int requireAuth;
        /** c-bookdetail, c-category, c-forum, c-booklist, c-charge, c-link, c-post, c-rank, c-monthly, c-review, c-help. */
        private String targetType;
        private String target;

        public String get_id() {
            return this._id;
        }

        public String getName() {
            return this.name;
        }

        /** The picture's address on the image host. */
        public String getScaleAvatar() {
            return this.avatar == null ? null : ApiService.IMG_BASE_URL + this.avatar;
        }

        public int getRequireAuth() {
            return this.requireAuth;
        }

        public String getTargetType() {
            return this.targetType;
        }

        public String getTarget() {
            return this.target;
        }
    }
}
