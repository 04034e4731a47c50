/*
 * Handles the mixed-source option in ReaderMixActivity: if mixSourceValid is set, it switches the
 * book to the mix source unless that source is already current, then finishes the activity.
 * Otherwise it shows a toast and leaves the screen open.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ModeEvent;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class MixSourceClickListener implements View.OnClickListener {
    private ReaderMixActivity activity;

    MixSourceClickListener(ReaderMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mixSourceValid) {
            // 切换回混合源
            if (!"mix".equals(activity.currentSource)) {
                MyApplication.getInstance().resetBookSource(activity.bookId);
                // Mode 5 is saved for this book, and ModeEvent(1) is posted before switchToc
                // receives the "MIX_TOC_ID" id.
                UserSession.saveSourceMode(activity.bookId, 5);
                EventBus.getInstance().post(new ModeEvent(1));

                activity.switchToc("MIX_TOC_ID");
            }
            activity.finish();
        } else {
            ActivityStack.showToast(activity, "此源无效请切换到其他源");
        }
    }
}
