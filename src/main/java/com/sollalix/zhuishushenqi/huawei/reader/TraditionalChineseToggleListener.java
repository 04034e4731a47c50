/*
 * Toggles traditional-Chinese display: it negates what c.a returns for "convert_t" (called with
 * false), passes the result to c.b, shows the matching image, and only then posts a SyncEvent on
 * the shared EventBus.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.SyncEvent;

final class TraditionalChineseToggleListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    TraditionalChineseToggleListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Boolean b = com.arcsoft.hpay100.b.c.a(activity, "convert_t", false);
        boolean enabled = !b;
        com.arcsoft.hpay100.b.c.b(activity, "convert_t", enabled);
        activity.traditionalChineseSwitch.setImageResource(enabled ? R.drawable.setting_open : R.drawable.setting_close);
        EventBus.getInstance().post(new SyncEvent());
    }
}
