/*
 * Starts editing a new short comment on BookShortListFragment whenever the attached view is
 * clicked.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class ShortRetryClickListener implements View.OnClickListener {
    private BookShortListFragment shortFragment;

    ShortRetryClickListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    public final void onClick(View view) {
        this.shortFragment.startEditShortComment();
    }
}
