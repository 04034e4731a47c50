/*
 * Adapter that lets the base activity's confirm action advance AddReviewActivity, holding the
 * activity given at construction and calling its next method.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddReviewCallback implements BaseActivity.ActionCallback {
    AddReviewCallback(AddReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm delegates entirely to AddReviewActivity.next.
     */
    @Override
    public final void onAction() {
        activity.next();
    }

    private AddReviewActivity activity;
}
