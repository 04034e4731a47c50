package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A book an answer cites: where its markup ({{type:book,id:..,title:..}}) stands in the text, and
 * the book.
 */
public class BookDetailRange {
    private int from;
    private int to;
    private String bookId;
    private String bookTitle;

    public int getFrom() {
        return this.from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return this.to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return this.bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }
}
