package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * One user's book list with its books, and whether the asking user collected it.
 */
public class UGCBookDetail extends Root {
    private String _id;
    private String title;
    private String desc;
    /** The nickname of the user who made the list. */
    private String author;
    private int collectorCount;
    private boolean collected;
    private List<UGCBookContainer> books;

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getAuthor() {
        return this.author;
    }

    public int getCollectorCount() {
        return this.collectorCount;
    }

    public boolean isCollected() {
        return this.collected;
    }

    public List<UGCBookContainer> getBooks() {
        return this.books;
    }

    /**
     * A book of the list with what its maker wrote of it.
     */
    public static class UGCBookContainer {
        private UGCBookItem book;
        private String comment;

        public UGCBookItem getBook() {
            return this.book;
        }

        public String getComment() {
            return this.comment;
        }

        public static class UGCBookItem extends BookSummary {
            private long wordCount;

            public String get_id() {
                return getId();
            }

            public long getWordCount() {
                return this.wordCount;
            }
        }
    }
}
