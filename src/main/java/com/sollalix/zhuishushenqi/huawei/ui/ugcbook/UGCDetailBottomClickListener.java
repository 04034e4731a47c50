/*
 * Forwards any click to UGCDetailActivity.handleClick for its activity, exactly as
 * UGCDetailTopClickListener does.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCDetailBottomClickListener implements View.OnClickListener {
    private UGCDetailActivity activity;

    UGCDetailBottomClickListener(UGCDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        UGCDetailActivity.handleClick(this.activity);
    }
}
