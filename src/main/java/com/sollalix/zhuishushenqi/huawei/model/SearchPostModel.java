package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;

/**
 * The community posts a search found.
 */
public class SearchPostModel extends Root {
    private ArrayList<SearchPost> posts;

    public ArrayList<SearchPost> getPosts() {
        return this.posts;
    }

    public static class SearchPost {
        private String _id;
        private String title;
        private Author author;

        public String get_id() {
            return this._id;
        }

        public String getTitle() {
            return this.title;
        }

        public Author getAuthor() {
            return this.author;
        }
    }
}
