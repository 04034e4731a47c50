package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Once the tip's dialog shows, the keyboard opens for the comment.
 */
final class DelayedRewardRunnable implements Runnable {
    private RewardActivity activity;

    DelayedRewardRunnable(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
