package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;

/**
 * The reading session of the book open in the reader: which chapter is on screen. Where reading
 * stands is kept in the book's record, so that the book opens there again.
 */
public class Reader {
    /** The reader's loading view shown while a chapter loads, and hidden. */
    public interface ReaderBarListener {
        void showLoading();

        void hideLoading();
    }

    /** The end of the book was reached, or the wait for it given up. */
    public interface ChapterEndListener {
        void onChapterEnd();

        void onChapterEndCancelled();
    }

    private final String bookId;
    private int currentChapterIndex;
    /** The keys of the chapters bought (chapter id to key), as the last purchase left them. */
    private java.util.Map<String, String> payState;
    /** The chapter a purchase was asked for. */
    private int pendingFlag;

    public Reader(String bookId) {
        this.bookId = bookId;
    }

    public void setPayState(java.util.Map<String, String> payState) {
        this.payState = payState;
    }

    public void setPendingFlag(int pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public int getCurrentChapterIndex() {
        return this.currentChapterIndex;
    }

    /**
     * The page that starts at character start of chapter chapterIndex is on screen.
     */
    public void recordChapterPosition(int chapterIndex, int start) {
        this.currentChapterIndex = chapterIndex;
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            record.setReadPosition(chapterIndex, start);
            record.save();
        }
    }
}
