/*
 * Forwards any click to BookRankListFragment.handleClick; the clicked view is not passed along, so
 * one instance can serve several views.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class BookRankFragmentClickListener implements View.OnClickListener {
    private BookRankListFragment fragment;

    BookRankFragmentClickListener(BookRankListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        fragment.handleClick();
    }
}
