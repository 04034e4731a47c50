/*
 * Runnable that passes c.y the book's folder path, which is CartoonPath.cartoonDirectory followed
 * directly by the book id. DownloadManager2.deleteBookFiles runs it on a new thread.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;

final class BookDirDeleter implements Runnable {
    private String bookId;

    BookDirDeleter(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public final void run() {
        com.arcsoft.hpay100.b.c.y(CartoonPath.cartoonDirectory + this.bookId);
    }
}
