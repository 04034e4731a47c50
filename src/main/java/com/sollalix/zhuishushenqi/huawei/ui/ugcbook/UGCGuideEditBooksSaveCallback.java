package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class UGCGuideEditBooksSaveCallback implements BaseActivity.ActionCallback {
    private UGCGuideEditBooksActivity activity;

    UGCGuideEditBooksSaveCallback(UGCGuideEditBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Publishes, as the right action of the edit callback does, and only when checkInput
        // passes.
        if (UGCGuideEditBooksActivity.checkInput(this.activity)) {
            UGCGuideEditBooksActivity editActivity = this.activity;
            editActivity.new PublishTask().start(new Void[0]);
        }
    }
}
