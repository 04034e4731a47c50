package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    private LuckyGameWebActivity activity;

    BackKeyListener(LuckyGameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != 4 || !this.activity.webView.canGoBack()) {
            return false;
        }
        this.activity.webView.goBack();
        return true;
    }
}
