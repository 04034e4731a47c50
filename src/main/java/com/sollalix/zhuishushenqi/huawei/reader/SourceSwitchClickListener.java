/*
 * Switches the book to another source from ReaderMixActivity and closes that activity; picking the
 * source already in use only closes it.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ModeEvent;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class SourceSwitchClickListener implements View.OnClickListener {
    private ReaderMixActivity activity;
    private String source;

    SourceSwitchClickListener(ReaderMixActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        // source must be non-null, because equals is called on it. On a change, mode 9 goes to
        // both the application and UserSession, and switchToc gets the selectedToc id, not source.
        if (!source.equals(activity.currentSource)) {
            MyApplication.getInstance().resetBookSource(activity.bookId);
            MyApplication.getInstance().setSourceMode(9);
            UserSession.saveSourceMode(activity.bookId, 9);
            EventBus.getInstance().post(new ModeEvent(1));
            activity.switchToc(activity.selectedToc.get_id());
        }
        activity.finish();
    }
}
