/*
 * Click handler for one row of the scanned-file list. Each click flips the checked flag of the
 * FileItem it was built with, then has the holder redraw the given icon for the new state, so two
 * clicks restore the original state.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.view.View;
import android.widget.ImageView;

final class ScanItemClickListener implements View.OnClickListener {
    private ScanTxtFileActivity.FileItem item;
    private ScanTxtFileActivity.ScanItemHolder holder;
    private ImageView icon;

    ScanItemClickListener(ScanTxtFileActivity.ScanItemHolder scanItemHolder, ScanTxtFileActivity.FileItem fileItem, ImageView checkbox) {
        this.holder = scanItemHolder;
        this.item = fileItem;
        this.icon = checkbox;
    }

    @Override
    public final void onClick(View view) {
        this.item.toggleChecked();
        this.holder.showChecked(this.icon, this.item.isChecked());
    }
}
