package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A comic's download is at the picture image of imageCount of its chapter-th chapter of count;
 * without pictures, all count chapters are done.
 */
public final class DownloadProgressEvent {
    private int chapter;
    private int count;
    private int image;
    private int imageCount;
    private String bookId;

    public DownloadProgressEvent(int chapter, int count, String bookId) {
        this(chapter, count, 0, 0, bookId);
    }

    public DownloadProgressEvent(int chapter, int count, int image, int imageCount, String bookId) {
        this.chapter = chapter;
        this.count = count;
        this.image = image;
        this.imageCount = imageCount;
        this.bookId = bookId;
    }

    /** How much of the download is done, 0 to 100. */
    public final int getPercent() {
        int done = this.imageCount == 0 ? this.chapter * 100 : (this.chapter - 1) * 100 + this.image * 100 / this.imageCount;
        return this.count == 0 ? 100 : done / this.count;
    }

    public final String getBookId() {
        return bookId;
    }
}
