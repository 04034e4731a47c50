package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The action of the user's book help title bar: asks a question.
 */
final class MyBookHelpHeaderListener implements BaseActivity.ActionCallback {
    private final MyBookHelpActivity activity;

    MyBookHelpHeaderListener(MyBookHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.startActivity(new Intent(this.activity, AddQuestionActivity.class));
    }
}
