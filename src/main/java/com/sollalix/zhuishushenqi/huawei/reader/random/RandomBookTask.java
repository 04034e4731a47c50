/*
 * Fetches the list of random books, picks the one after the index kept under the key randomBooks
 * and opens ReaderRandomActivity on it. runTask returns the fetched list, or null after an
 * IOException. onResult checks the host activity and the list, advances and stores the index,
 * copies the chosen book's fields into a BookInfo set on MyApplication, then starts the reader
 * and, if asked, finishes the host.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.app.Activity;
import android.content.Intent;

import com.arcsoft.hpay100.util.CheckUtil;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.MysteryBook;
import com.sollalix.zhuishushenqi.huawei.model.MysteryBookList;
import com.sollalix.zhuishushenqi.huawei.model.MysteryToc;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class RandomBookTask extends ProgressTask {
    /**
     * When true, the host activity is finished right after the reader is started.
     */
    private final boolean finishOnOpen;

    public RandomBookTask(Activity activity, int i, boolean finishOnOpen) {
        super(activity, R.string.loading);
        this.finishOnOpen = finishOnOpen;
    }

    private static MysteryBookList fetchRandomBookList() {
        try {
            ApiClient.getInstance();
            return ApiClient.getApi().getMysteryBooks();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object runTask(Object[] voidArr) {
        return fetchRandomBookList();
    }

    @Override
    public final void onResult(Object result) {
        MysteryBookList list = (MysteryBookList) result;
        // Without a host activity there is nothing to show a toast on or start from, so the result
        // is dropped.
        if (this.getHostActivity() == null) {
            return;
        }
        if (list == null || list.getBooks() == null || list.getBooks().length <= 0) {
            ActivityStack.showToast(getHostActivity(), "\u6253\u5f00\u5931\u8d25\u6216\u6682\u65f6\u672a\u5f00\u653e");
            return;
        }
        List books = Arrays.asList(list.getBooks());
        MyApplication.getInstance();
        int index = com.arcsoft.hpay100.b.c.a(getHostActivity(), "randomBooks", -1);
        // -1 means no index is kept yet, so a random start from 0 to size-1 is drawn; it is still
        // advanced by one below, so with 5 books a draw of 4 wraps to 0.
        if (index == -1) {
            index = (int) (Math.random() * books.size());
        }
        // Move on to the next book, wrapping around to the first one
        int next = ++index;
        // An out-of-range next index wraps to 0: a kept 4 with 5 books gives next 5, which becomes
        // 0, while a kept 1 gives 2. The effective index is what gets stored back, so each call
        // moves one book on.
        int effective = (next < 0 || next >= books.size()) ? 0 : next;
        com.arcsoft.hpay100.b.c.b(getHostActivity(), "randomBooks", effective);
        MysteryBookList.MysteryBookRoot bookRoot = (MysteryBookList.MysteryBookRoot) books.get(effective);
        MysteryBook book = bookRoot.getBook();
        String bookId = book.get_id();
        String title = book.getTitle();
        MysteryToc toc = bookRoot.getToc();
        // A book without a table of contents gets an empty toc id instead of null.
        String tocId = toc == null ? "" : toc.get_id();
        BookInfo book2 = new BookInfo();
        book2.setId(book.get_id());
        book2.setTitle(book.getTitle());
        book2.setLastChapter(book.getLastChapter());
        book2.setUpdated(book.getUpdated());
        book2.setCover(book.getCover());
        // The BookInfo is set on MyApplication before the reader activity is started.
        MyApplication.getInstance().setBookInfo(book2);
        Intent intent2 = ReaderRandomActivity.createIntent(getHostActivity(), bookId, title, tocId);
        getHostActivity().startActivity(intent2);
        if (finishOnOpen) {
            getHostActivity().finish();
        }
    }
}
