package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.event.BookProgressEvent;

/**
 * A chapter of the book finished downloading: both grids mark it.
 */
final class BookProgressRunnable implements Runnable {
    private CartoonReaderDownLoadActivity activity;
    private BookProgressEvent event;

    BookProgressRunnable(CartoonReaderDownLoadActivity activity, BookProgressEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        if (this.activity.bookId.equals(this.event.getBookId())) {
            this.activity.downloadedAdapter.reload();
            this.activity.chapterAdapter.notifyDataSetChanged();
        }
    }
}
