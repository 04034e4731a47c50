/*
 * Action callback that moves the add-collection activity on through
 * UGCGuideAddCollectionActivity.goNext and does nothing else.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class UGCGuideAddCollectionLoginCallback implements BaseActivity.ActionCallback {
    private UGCGuideAddCollectionActivity activity;

    UGCGuideAddCollectionLoginCallback(UGCGuideAddCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        UGCGuideAddCollectionActivity.goNext(this.activity);
    }
}
