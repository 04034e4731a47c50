/*
 * Passes user drags on the font-size seek bar to the reader controller, with a floor of 15.
 * Touching the bar also unchecks fontFollowCheck.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.widget.SeekBar;

final class FontSizeSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    private SettingWidget widget;

    FontSizeSeekBarListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean fromUser) {
        if (fromUser) {
            // Only user changes are applied, so programmatic progress updates never reach the
            // controller. A drag to 8 sends 15, and a drag to 22 sends 22.
            progress = progress < 15 ? 15 : progress;
            widget.controller.setFontSize(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        widget.fontFollowCheck.setChecked(false);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
