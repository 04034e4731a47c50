/*
 * Collapses a description longer than five lines. It shows the expand view, ellipsizes the text at
 * its end, and makes the text clickable with the activity's expandClickListener. getLineCount
 * returns 0 until the view has a layout, so this only works once layout has run.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.text.TextUtils;
import android.view.View;

final class UGCDetailTextLayoutRunnable implements Runnable {
    private UGCDetailActivity activity;

    UGCDetailTextLayoutRunnable(UGCDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Collapse long descriptions and let a click expand them
        if (this.activity.descView.getLineCount() > 5) {
            this.activity.expandView.setVisibility(View.VISIBLE);
            this.activity.descView.setEllipsize(TextUtils.TruncateAt.END);
            this.activity.descView.setClickable(true);
            this.activity.descView.setOnClickListener(this.activity.expandClickListener);
        }
    }
}
