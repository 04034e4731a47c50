package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The users' book lists recommended with a book: those that hold it, most collected first.
 */
public class RecommendUgcRoot extends Root {
    private RecommendUGC[] booklists;

    public RecommendUGC[] getBooklists() {
        return this.booklists;
    }

    /**
     * A recommended book list, as lists show it.
     */
    public static class RecommendUGC extends UGCBookListRoot.UGCBook {
        public String getId() {
            return get_id();
        }
    }
}
