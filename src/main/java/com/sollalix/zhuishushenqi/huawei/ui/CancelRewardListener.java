package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

/**
 * The tip was given up; the comment is kept for the next one.
 */
final class CancelRewardListener implements DialogInterface.OnClickListener {
    private RewardActivity activity;

    CancelRewardListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.umeng.a.b_2.a(this.activity, "donate_cancel");
    }
}
