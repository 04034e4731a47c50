/*
 * Builds a grid bottom sheet from the new_share_post menu and reports the chosen share target
 * through OnShareSelectedListener, which ShareMenuClickListener reads from the listener field.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.app.Dialog;

import com.sollalix.zhuishushenqi.huawei.R;

public final class ShareDialogHelper {
    private Activity activity;
    OnShareSelectedListener listener;

    public interface OnShareSelectedListener {
        void onSelected(int shareId);
    }

    public ShareDialogHelper(Activity activity, OnShareSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Each call builds a new dialog and does not show it.
     */
    public final Dialog createDialog() {
        return new com.cocosw.bottomsheet.BottomSheet.Builder(this.activity).sheet(R.menu.new_share_post).grid().listener(new ShareMenuClickListener(this)).build();
    }
}
