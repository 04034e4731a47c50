/*
 * Forwards clicks on the view it is attached to into BookRankListActivity.onBackClick, without
 * passing the clicked view on.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class BookRankBackClickListener implements View.OnClickListener {
    private BookRankListActivity activity;

    BookRankBackClickListener(BookRankListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.onBackClick();
    }
}
