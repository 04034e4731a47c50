package com.sollalix.zhuishushenqi.huawei.reader;

import android.widget.CompoundButton;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * Reacts to the highlight toggle in SettingWidget. It colours the preview text with text_red_color
 * when checked and text_white_color when unchecked, then passes the checked state to the
 * controller's setHighlight.
 */
final class TextColorCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    private SettingWidget widget;

    TextColorCheckedListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        if (isChecked) {
            widget.previewText.setTextColor(widget.getResources()
                    .getColor(R.color.text_red_color));
        }
        if (!isChecked) {
            widget.previewText.setTextColor(widget.getResources()
                    .getColor(R.color.text_white_color));
        }
        // setHighlight runs on every change, whichever colour branch was taken.
        widget.controller.setHighlight(isChecked);

    }
}
