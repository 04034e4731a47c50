/*
 * Forwards any click to UGCDetailActivity.handleClick for its activity, so this view and the one
 * using UGCDetailBottomClickListener share one handler.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCDetailTopClickListener implements View.OnClickListener {
    private UGCDetailActivity activity;

    UGCDetailTopClickListener(UGCDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        UGCDetailActivity.handleClick(this.activity);
    }
}
