/*
 * Opens the page-scroll dialog through showPageScrollDialog, then records a reader-option
 * analytics event for the tap.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class PageFlipAnimationClickListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    PageFlipAnimationClickListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showPageScrollDialog();
        AnalyticsTracker.trackReaderOption(activity, "翻页动画点击");
    }
}
