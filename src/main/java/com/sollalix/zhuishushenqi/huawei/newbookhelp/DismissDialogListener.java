/*
 * Dialog button that only dismisses the dialog; the AddAnswerActivity passed to the constructor is
 * not stored.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(AddAnswerActivity owner) {
        
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
