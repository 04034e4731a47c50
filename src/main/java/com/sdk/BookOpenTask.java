/*
 * A Runnable that EpubReaderManager.selectBook posts on the UI thread. It makes the book current
 * on the manager, then, only if the book's file exists, hands it to PageNavigator's listener
 * through onPageInfo.
 */
package com.sdk;

import java.io.File;

final class BookOpenTask implements Runnable {
    private EpubReaderManager manager;
    private EpubReaderManager.Book2 book;

    BookOpenTask(EpubReaderManager manager, EpubReaderManager.Book2 book) {
        this.manager = manager;
        this.book = book;
    }

    @Override
    public void run() {
        // Set before the file check, so a missing file still replaces the current book.
        manager.currentBook = this.book;
        final File file = new File(this.book.filePath);
        if (file.exists()) {
            final PageNavigator.NavListener listener = PageNavigator.getInstance().getListener();
            if (listener != null) {
                listener.onPageInfo(this.book);
            }
        }
    }
}
