/*
 * Click handler whose only action is dismissing the AlertDialog given to its constructor.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener
    implements android.view.View.OnClickListener
{
    private AlertDialog dialog;

    DismissClickListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
