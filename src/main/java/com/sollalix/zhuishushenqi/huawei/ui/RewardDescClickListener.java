package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;

/**
 * The title's action: what tipping is.
 */
final class RewardDescClickListener implements BaseActivity.ActionCallback {
    private RewardActivity activity;

    RewardDescClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.startActivity(new Intent(this.activity, RewardDescActivity.class));
    }
}
