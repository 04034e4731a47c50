package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

final class FeedIntroClickListener implements View.OnClickListener {
    private DialogUtil.FeedIntroDialog dialog;

    FeedIntroClickListener(DialogUtil.FeedIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
