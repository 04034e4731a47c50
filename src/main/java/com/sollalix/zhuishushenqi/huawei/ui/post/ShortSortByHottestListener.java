package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ShortSortByHottestListener implements View.OnClickListener {
    private BookShortListFragment shortFragment;

    ShortSortByHottestListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    /**
     * Marks hottest as selected (pink, 16sp, not clickable) and resets newest, so only the
     * unselected option can be tapped.
     */
    public final void onClick(View view) {
        this.shortFragment.sortByHottestView.setTextColor(Color.parseColor("#F49194"));
        this.shortFragment.sortByHottestView.setTextSize(16.0f);
        this.shortFragment.sortByHottestView.setClickable(false);
        this.shortFragment.sortByNewestView.setTextColor(Color.parseColor("#BDBDBD"));
        this.shortFragment.sortByNewestView.setTextSize(14.0f);
        this.shortFragment.sortByNewestView.setClickable(true);
        this.shortFragment.sort = "hottest";
        // The reload runs only if a refresh task already exists. Without one, just the sort field
        // is updated.
        if (this.shortFragment.refreshTask != null) {
            this.shortFragment.refreshTask.cancel(true);
            this.shortFragment.refreshListView.setRefreshing();
        }
    }
}
