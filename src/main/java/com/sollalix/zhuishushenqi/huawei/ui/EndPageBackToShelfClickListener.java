package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * The end page's menu: back to the shelf, the screens above it closed.
 */
final class EndPageBackToShelfClickListener implements View.OnClickListener {
    private final ReaderSlideEndPageActivity activity;

    EndPageBackToShelfClickListener(ReaderSlideEndPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        ActivityStack.getInstance().finishUntil(HomeActivity.class);
    }
}
