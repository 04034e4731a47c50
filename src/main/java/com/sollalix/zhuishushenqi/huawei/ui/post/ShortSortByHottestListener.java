/*
 * Switches BookShortListFragment to the hottest sort order. The hottest tab takes the selected
 * 16sp style and becomes unclickable. The newest tab returns to the 14sp unselected style and can
 * be clicked again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.graphics.Color;
import android.view.View;

final class ShortSortByHottestListener implements View.OnClickListener {
    private BookShortListFragment shortFragment;

    ShortSortByHottestListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    public final void onClick(View view) {
        this.shortFragment.hottestTab.setTextColor(Color.parseColor("#F49194"));
        this.shortFragment.hottestTab.setTextSize(16.0f);
        this.shortFragment.hottestTab.setClickable(false);
        this.shortFragment.newestTab.setTextColor(Color.parseColor("#BDBDBD"));
        this.shortFragment.newestTab.setTextSize(14.0f);
        this.shortFragment.newestTab.setClickable(true);
        // The order is stored before setRefreshing so any reload uses it. With a null refreshTask,
        // only the field and tab styles change.
        this.shortFragment.sortOrder = "hottest";
        if (this.shortFragment.refreshTask != null) {
            this.shortFragment.refreshTask.cancel(true);
            this.shortFragment.pullToRefresh.setRefreshing();
        }
    }
}
