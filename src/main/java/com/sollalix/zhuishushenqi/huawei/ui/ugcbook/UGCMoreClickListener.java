/*
 * Applies the tab holder's tag as the filter. It clears the adapter's tagSelected flag, runs
 * doFilter with that tag, then selects tab 0. A null tag does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCMoreClickListener implements View.OnClickListener {
    private UGCMainActivity.FilterAdapter.UGCTabHolder holder;

    /**
     * The parent argument is not kept; the adapter is reached later through holder.parent.
     */
    UGCMoreClickListener(UGCMainActivity.FilterAdapter.UGCTabHolder holder, UGCMainActivity.FilterAdapter parent) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        if (this.holder.tag != null) {
            this.holder.parent.tagSelected = false;
            UGCMainActivity.doFilter(this.holder.parent.activity, this.holder.tag);
            this.holder.parent.selectTab(0);
        }
    }
}
