/*
 * On click, builds an intent with LocalChapterListActivity.createIntent from the fragment's host
 * activity, bookId and bookTitle, and starts it from the fragment so the chapter list opens for
 * that book.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;
import android.view.View;

final class LocalChapterListListener implements View.OnClickListener {
    private ReaderResourceFragment fragment;

    LocalChapterListListener(ReaderResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = LocalChapterListActivity.createIntent(fragment.getActivity(), fragment.bookId, fragment.bookTitle);
        fragment.startActivity(intent);
    }
}
