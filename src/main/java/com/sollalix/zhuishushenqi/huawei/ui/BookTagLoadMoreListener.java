package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.AsyncTask;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class BookTagLoadMoreListener implements ScrollLoadListView.OnLastItemListener {
    private BookTagListActivity activity;

    BookTagLoadMoreListener(BookTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItem() {
        if ((this.activity.loadTask == null) || (this.activity.loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            this.activity.footerView.setVisibility(0);
            this.activity.loadTask = this.activity.new LoadMoreTask();
            this.activity.loadTask.start(new String[0]);
        }
    }
}
