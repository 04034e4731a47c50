/*
 * Chooses the large line-spacing option. It sets the three spacing icons, gives the controller a
 * spacing of 0.85, repaints, and calls c.b with the key "new_line_height" and 1.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;

final class LineSpacingLargeClickListener
        implements View.OnClickListener {
    private SettingWidget widget;
    LineSpacingLargeClickListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View paramView) {
        // The icon set differs from the small option's only in which of icons 2 and 3 gets the
        // variant drawable with the 1 suffix.
        widget.spacingIcon1.setImageResource(R.drawable.zhong);
        widget.spacingIcon2.setImageResource(R.drawable.jin);
        widget.spacingIcon3.setImageResource(R.drawable.song1);
        widget.controller.setLineSpacing(0.85F);
        widget.controller.repaint();
        com.arcsoft.hpay100.b.c.b(MyApplication.getInstance(), "new_line_height", 1);
    }
}
