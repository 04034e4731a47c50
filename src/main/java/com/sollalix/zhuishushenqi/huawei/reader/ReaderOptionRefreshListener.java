/*
 * Click handler that has the owning ReaderOptionActivity run refreshOptions; it keeps no state of
 * its own.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderOptionRefreshListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    ReaderOptionRefreshListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshOptions();
    }
}
