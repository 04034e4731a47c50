package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class UGCGuideEditBooksCallback implements BaseActivity.BaseActivityListener {
    private UGCGuideEditBooksActivity activity;

    UGCGuideEditBooksCallback(UGCGuideEditBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
        // The left action saves a draft only when the collection holds at least one book. An
        // empty list only shows a toast.
        if (UGCGuideEditBooksActivity.getCollection(this.activity).getBooks()
                .size() == 0) {
            ActivityStack.showToast(this.activity, "至少要添加一本书籍才能保存哦");
        } else {
            UGCGuideEditBooksActivity editActivity = this.activity;
            editActivity.new SaveDraftTask().start(new Void[0]);
        }
    }

    @Override
    public final void onRightClick() {
        // The right action publishes only after checkInput passes.
        if (UGCGuideEditBooksActivity.checkInput(this.activity)) {
            UGCGuideEditBooksActivity editActivity = this.activity;
            editActivity.new PublishTask().start(new Void[0]);
        }
    }
}
