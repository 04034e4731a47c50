package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;

/**
 * The end page's menu: the book's community.
 */
final class EndPageDiscussClickListener implements View.OnClickListener {
    private final ReaderSlideEndPageActivity activity;

    EndPageDiscussClickListener(ReaderSlideEndPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        if (this.activity.bookInfo != null) {
            this.activity.startActivity(BookPostTabActivity.buildIntent(this.activity, this.activity.bookId, this.activity.bookInfo.getTitle()));
        }
    }
}
