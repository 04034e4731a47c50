/*
 * Dialog button handler that dismisses its dialog first and then calls HomeActivity.syncBookShelf
 * for the stored book id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmNoSyncListener implements View.OnClickListener
{
    private HomeActivity activity;
    private AlertDialog dialog;
    private String bookId;

    ConfirmNoSyncListener(HomeActivity a, AlertDialog d, String id)
    {
        this.activity = a;
        this.dialog = d;
        this.bookId = id;
    }

    public final void onClick(View v)
    {
        this.dialog.dismiss();
        // Passing false here is the only difference from ConfirmSyncListener, which passes true.
        HomeActivity.syncBookShelf(this.activity, this.bookId, false);
    }
}
