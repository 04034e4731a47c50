/*
 * Handles confirmation of a single shelf delete. It passes the shelf and the current checkbox
 * state to the fragment's deleteShelf. Unlike the multi-item listener, it does not call updateView
 * itself.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.sollalix.zhuishushenqi.huawei.model.BookShelf;

final class ShelfDeleteConfirmListener implements DialogInterface.OnClickListener {

    private BookShelf shelf;
    private HomeShelfFragment fragment;
    private CheckBox checkBox;

    ShelfDeleteConfirmListener(HomeShelfFragment fragment, BookShelf shelf, CheckBox checkBox) {
        this.fragment = fragment;
        this.shelf = shelf;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.deleteShelf(shelf, checkBox.isChecked());
    }

}
