package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

/**
 * Users' book lists recommended with a book.
 */
public class RecommendUgcRoot extends Root {
    private RecommendUGC[] booklists;

    public RecommendUGC[] getBooklists() {
        return this.booklists;
    }

    public static class RecommendUGC {
        private String id;
        private String title;
        private String author;
        private String desc;
        private String cover;
        private int collectorCount;
        private int bookCount;

        public String getId() {
            return this.id;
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

        public int getCollectorCount() {
            return this.collectorCount;
        }

        public int getBookCount() {
            return this.bookCount;
        }
    }
}
