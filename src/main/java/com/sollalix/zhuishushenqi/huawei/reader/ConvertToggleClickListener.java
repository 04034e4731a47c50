/*
 * Toggles SettingWidget's traditional flag when the convert button is tapped. With the flag true,
 * it sets the fanti icon, calls c.b with the key "convert_t" and true, posts a SyncEvent and flips
 * the flag to false. With the flag false, it uses fanti_red and false instead.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.SyncEvent;

final class ConvertToggleClickListener
        implements View.OnClickListener {
    private SettingWidget widget;

    ConvertToggleClickListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View paramView) {
        if (widget.traditional) {
            widget.convertIcon.setImageResource(R.drawable.fanti);
            com.arcsoft.hpay100.b.c.b(MyApplication.getInstance(), "convert_t", true);
            EventBus.getInstance().post(new SyncEvent());
            widget.traditional = !widget.traditional ? true : false;
            // The return stops the second branch from seeing the flag just flipped, which would
            // undo the toggle within the same tap.
            return;
        }
        if (!widget.traditional) {
            widget.convertIcon.setImageResource(R.drawable.fanti_red);
            com.arcsoft.hpay100.b.c.b(MyApplication.getInstance(), "convert_t", false);
            EventBus.getInstance().post(new SyncEvent());
            widget.traditional = !widget.traditional ? true : false;
        }
    }
}
