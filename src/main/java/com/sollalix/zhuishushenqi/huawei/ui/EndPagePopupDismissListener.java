package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The end page's menu closed: the page is no longer dimmed.
 */
final class EndPagePopupDismissListener implements PopupWindow.OnDismissListener {
    private final ReaderSlideEndPageActivity activity;

    EndPagePopupDismissListener(ReaderSlideEndPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        this.activity.getWindow().setAttributes(attributes);
    }
}
