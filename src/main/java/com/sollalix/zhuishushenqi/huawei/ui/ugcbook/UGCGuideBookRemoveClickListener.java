/*
 * Click handler for one result row. It passes the row position fixed at construction to
 * UGCGuideAddBookActivity.setViewState, then notifies the adapter so the list redraws with the new
 * state.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCGuideBookRemoveClickListener implements View.OnClickListener {
    private UGCGuideAddBookActivity.BookResultAdapter adapter;
    private int position;

    UGCGuideBookRemoveClickListener(UGCGuideAddBookActivity.BookResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        UGCGuideAddBookActivity.setViewState(this.adapter.activity, this.position);
        this.adapter.notifyDataSetChanged();
    }
}
