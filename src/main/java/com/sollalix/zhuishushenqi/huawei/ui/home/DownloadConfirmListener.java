/*
 * Handles the confirm button of the download prompt that ShelfItemDialogListener shows for
 * readMode 9 books. Whichever button index is passed, it opens the stored record with
 * BookReadHelper in the parent's fragment activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.util.BookReadHelper;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {

    private ShelfItemDialogListener parent;
    private BookReadRecord record;

    DownloadConfirmListener(ShelfItemDialogListener parent, BookReadRecord record) {
        this.parent = parent;
        this.record = record;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new BookReadHelper(parent.fragment.getActivity()).openRecord(record);
    }

}
