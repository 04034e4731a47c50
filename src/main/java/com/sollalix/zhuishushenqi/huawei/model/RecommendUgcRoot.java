package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

/**
 * The users' book lists recommended with a book: those that hold it, most collected first.
 */
public class RecommendUgcRoot extends Root {
    private RecommendUGC[] booklists;

    public RecommendUGC[] getBooklists() {
        return this.booklists;
    }

    public static class RecommendUGC {
        private String _id;
        private String title;
        private String author;
        private String desc;
        private String cover;
        private int bookCount;
        private int collectorCount;

        public String getId() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getAuthor() {
            return this.author;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getCover() {
            return this.cover;
        }

        public String getFullCover() {
            return this.cover == null ? null : ApiService.IMG_BASE_URL + this.cover;
        }

        public int getBookCount() {
            return this.bookCount;
        }

        public int getCollectorCount() {
            return this.collectorCount;
        }
    }
}
