package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A page of users' book lists: published ones, or those a user collected.
 */
public class UGCBookListRoot extends Root {
    private List<UGCBook> bookLists;

    public List<UGCBook> getBookLists() {
        return this.bookLists;
    }

    /**
     * A book list as lists show it; its cover is its first book's.
     */
    public static class UGCBook implements Serializable {
        String _id;
        String title;
        String desc;
        /** The nickname of the user who made the list. */
        private String author;
        private String cover;
        private int bookCount;
        private int collectorCount;
        Date updated;

        public String get_id() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getAuthor() {
            return this.author;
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

        public Date getUpdated() {
            return this.updated;
        }

        /**
         * A list kept on this device, not yet published.
         */
        public boolean isDraft() {
            return false;
        }
    }
}
