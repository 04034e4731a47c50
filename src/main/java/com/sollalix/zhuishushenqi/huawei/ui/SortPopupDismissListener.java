package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    private CommonPostListActivity activity;

    SortPopupDismissListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.firstArrow.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
        this.activity.secondArrow.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
    }
}
