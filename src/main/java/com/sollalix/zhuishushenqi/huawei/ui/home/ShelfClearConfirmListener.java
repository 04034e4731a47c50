/*
 * Handles confirmation of a multi-item shelf delete. It calls deleteShelves with the list and the
 * checkbox state, then calls updateView so the list shows the result.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.List;

final class ShelfClearConfirmListener implements DialogInterface.OnClickListener {

    private List list;
    private HomeShelfFragment fragment;
    private CheckBox checkBox;

    ShelfClearConfirmListener(HomeShelfFragment fragment, List list, CheckBox checkBox) {
        this.fragment = fragment;
        this.list = list;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The checkbox is read at click time, so a state changed after the dialog opened still
        // counts.
        fragment.deleteShelves(list, checkBox.isChecked());
        fragment.updateView();
    }

}
