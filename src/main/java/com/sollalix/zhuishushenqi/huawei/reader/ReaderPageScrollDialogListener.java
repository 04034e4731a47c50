/*
 * Applies one page-scroll choice from the option dialog. A changed index updates the activity's
 * index and label, passes the value to c.b and ReaderThemeUtil, and calls updatePageScroll.
 * Flip-related switches are then set for that index, and the dialog is dismissed.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.AlertDialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/**
 * 阅读页--->翻页方式对话框的监听事件
 */
final class ReaderPageScrollDialogListener implements View.OnClickListener {
    private ReaderOptionActivity activity;
    private String[] items;
    /**
     * Must be a valid index into items, pageScrollLabels and pageScrollValues alike.
     */
    private int index;
    private AlertDialog dialog;

    ReaderPageScrollDialogListener(ReaderOptionActivity activity, String[] items, int index, AlertDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.trackReaderOption(activity, items[index]);
        // An unchanged choice skips the value write and updatePageScroll; the switch rules below
        // run either way.
        if (activity.pageScrollIndex != index) {
            activity.pageScrollIndex = index;
            activity.pageScrollText.setText(activity.pageScrollLabels[index]);
            com.arcsoft.hpay100.b.c.b(activity, "reader_page_scroll", activity.pageScrollValues[activity.pageScrollIndex]);
            ReaderThemeUtil.setPageScroll(activity.pageScrollValues[activity.pageScrollIndex]);
            activity.updatePageScroll(true);
        }
        // Index 0 passes false for screen-click and volume-key flipping and locks both switches;
        // index 1 only passes true for click_flip_animation and leaves clickability as it was; any
        // other index passes false for it and unlocks both switches without changing their images.
        if (index == 0) {
            activity.volumeKeysFlipSwitch.setImageResource(R.drawable.setting_close);
            activity.volumeKeysFlipSwitch.setClickable(false);
            activity.screenClickFlipSwitch.setImageResource(R.drawable.setting_close);
            activity.screenClickFlipSwitch.setClickable(false);
            com.arcsoft.hpay100.b.c.b(activity, "flip_on_screen_click", false);
            com.arcsoft.hpay100.b.c.b(activity, "volume_keys_flip", false);
        } else if (index == 1) {
            com.arcsoft.hpay100.b.c.b(activity, "click_flip_animation", true);
        } else {
            com.arcsoft.hpay100.b.c.b(activity, "click_flip_animation", false);
            activity.volumeKeysFlipSwitch.setClickable(true);
            activity.screenClickFlipSwitch.setClickable(true);
        }

        dialog.dismiss();
    }
}
