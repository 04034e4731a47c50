/*
 * Click handler that only dismisses the dialog it was given; the HomeActivity argument is accepted
 * but not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
    private AlertDialog dialog;

    DialogDismissListener(HomeActivity a, AlertDialog d)
    {
        this.dialog = d;
    }

    public final void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
