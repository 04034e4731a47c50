package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The answer editor's title action: publishes the answer.
 */
final class PublishClickListener implements BaseActivity.ActionCallback {
    private final AddAnswerActivity activity;

    PublishClickListener(AddAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddAnswerActivity.publishAnswer(this.activity);
    }
}
