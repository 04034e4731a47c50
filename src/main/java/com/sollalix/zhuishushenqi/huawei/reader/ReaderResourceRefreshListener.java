/*
 * Reloads the fragment's source list: it calls showState(0), then starts a new inner LoadTask with
 * the book id as its only argument.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderResourceRefreshListener implements View.OnClickListener {
    private ReaderResourceFragment fragment;

    ReaderResourceRefreshListener(ReaderResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showState(0);
        fragment.new LoadTask().start(new String[]{fragment.bookId});
    }
}
