/*
 * On click, calls the activity's load with the activity's own resource field, so it loads whatever
 * resource the activity holds at that moment.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderResLoadListener implements View.OnClickListener {
    private ReaderResActivity activity;

    ReaderResLoadListener(ReaderResActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.load(activity.resource);
    }
}
