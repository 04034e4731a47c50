package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewCallback implements BaseActivity.ActionCallback {
    AddReviewCallback(AddReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm delegates entirely to AddReviewActivity.access$3700.
     */
    @Override
    public final void onConfirm() {
        AddReviewActivity.access$3700(activity);
    }

    private AddReviewActivity activity;
}
