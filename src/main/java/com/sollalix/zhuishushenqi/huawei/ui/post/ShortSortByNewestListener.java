package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ShortSortByNewestListener implements View.OnClickListener {
    private BookShortListFragment shortFragment;

    ShortSortByNewestListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    /**
     * Marks newest as selected (pink, 16sp, not clickable) and resets hottest, so only the other
     * option stays tappable.
     */
    public final void onClick(View view) {
        this.shortFragment.sortByNewestView.setTextColor(Color.parseColor("#F49194"));
        this.shortFragment.sortByNewestView.setTextSize(16.0f);
        this.shortFragment.sortByNewestView.setClickable(false);
        this.shortFragment.sortByHottestView.setTextColor(Color.parseColor("#BDBDBD"));
        this.shortFragment.sortByHottestView.setTextSize(14.0f);
        this.shortFragment.sortByHottestView.setClickable(true);
        this.shortFragment.sort = "newest";
        // The reload starts only when a refresh task exists. Otherwise only the sort value
        // changes.
        if (this.shortFragment.refreshTask != null) {
            this.shortFragment.refreshTask.cancel(true);
            this.shortFragment.refreshListView.setRefreshing();
        }
    }
}
