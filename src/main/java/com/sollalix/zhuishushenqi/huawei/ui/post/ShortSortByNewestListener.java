/*
 * Switches BookShortListFragment to the newest sort order. The newest tab takes the selected 16sp
 * style and becomes unclickable. The hottest tab returns to the 14sp unselected style and can be
 * clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ShortSortByNewestListener implements View.OnClickListener {
    private BookShortListFragment shortFragment;

    ShortSortByNewestListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    public final void onClick(View view) {
        this.shortFragment.newestTab.setTextColor(Color.parseColor("#F49194"));
        this.shortFragment.newestTab.setTextSize(16.0f);
        this.shortFragment.newestTab.setClickable(false);
        this.shortFragment.hottestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.shortFragment.hottestTab.setTextSize(14.0f);
        this.shortFragment.hottestTab.setClickable(true);
        // The order is stored before setRefreshing so any reload uses it. With a null refreshTask,
        // only the field and tab styles change.
        this.shortFragment.sortOrder = "newest";
        if (this.shortFragment.refreshTask != null) {
            this.shortFragment.refreshTask.cancel(true);
            this.shortFragment.pullToRefresh.setRefreshing();
        }
    }
}
