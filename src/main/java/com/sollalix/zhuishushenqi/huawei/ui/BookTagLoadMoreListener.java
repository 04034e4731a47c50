/*
 * Starts loading the next page when the scroll list reports that its last item was reached, with
 * at most one load task started at a time.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class BookTagLoadMoreListener implements ScrollLoadListView.OnLastItemListener {
    private BookTagListActivity activity;

    BookTagLoadMoreListener(BookTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItem() {
        // A new task starts only when none exists or the previous one has FINISHED, so repeated
        // last-item callbacks during a load start nothing.
        if ((this.activity.loadMoreTask == null) || (this.activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED)) {
            // The loading footer is shown before the task starts, with no arguments passed to
            // start.
            this.activity.loadingFooter.setVisibility(View.VISIBLE);
            this.activity.loadMoreTask = this.activity.new LoadMoreTask((byte) 0);
            this.activity.loadMoreTask.start(new String[0]);
        }
    }
}
