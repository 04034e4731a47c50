package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The users' book lists a search found.
 */
public class SearchListModel extends Root {
    private List<BookList> ugcbooklists;

    public List<BookList> getUgcbooklists() {
        return this.ugcbooklists;
    }

    public static class BookList {
        private String _id;
        private String title;
        private String author;
        private int bookCount;

        public String get_id() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * The nickname of the user who made the list.
         */
        public String getAuthor() {
            return this.author;
        }

        public int getBookCount() {
            return this.bookCount;
        }
    }
}
