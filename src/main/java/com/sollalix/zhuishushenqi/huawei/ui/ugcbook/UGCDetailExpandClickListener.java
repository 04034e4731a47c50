/*
 * Expands a collapsed description by undoing what UGCDetailTextLayoutRunnable set. The text gets
 * unlimited lines and no ellipsis, the expand view is hidden, and the description stops taking
 * clicks.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCDetailExpandClickListener implements View.OnClickListener {
    private UGCDetailActivity activity;

    UGCDetailExpandClickListener(UGCDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.descView.setMaxLines(Integer.MAX_VALUE);
        this.activity.descView.setEllipsize(null);
        this.activity.expandView.setVisibility(View.GONE);
        this.activity.descView.setClickable(false);
    }
}
