package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.event.BookStartedEvent;

/**
 * When the book that waited in the queue starts downloading, its button shows it.
 */
final class BookStartedRunnable implements Runnable {
    private CartoonReaderDownLoadActivity activity;
    private BookStartedEvent event;

    BookStartedRunnable(CartoonReaderDownLoadActivity activity, BookStartedEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        if (this.activity.bookId.equals(this.event.getBookId())) {
            this.activity.updateDownloadButton();
        }
    }
}
