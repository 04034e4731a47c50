package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

/**
 * Tells how the share of the book (from the reader or its end page) ended.
 */
public final class EndPageShareListener implements PlatformActionListener {
    private final Activity activity;

    public EndPageShareListener(Activity activity, int shareType) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ActivityStack.showToastRes(this.activity, R.string.reader_share_done);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        ActivityStack.showToastRes(this.activity, R.string.reader_share_failed);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ActivityStack.showToastRes(this.activity, R.string.reader_share_cancelled);
    }
}
