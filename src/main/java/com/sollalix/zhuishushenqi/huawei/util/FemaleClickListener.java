/*
 * When tapped with a cached account that has a user, it sets that user's gender to "female"
 * locally and starts a ChangeGenderTask with the same value. The dialog is dismissed in every
 * case, logged in or not.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class FemaleClickListener
    implements android.view.View.OnClickListener
{
    private Activity activity;
    private AlertDialog dialog;

    FemaleClickListener(Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        if ((UserSession.getAccount() != null) && (UserSession.getAccount().getUser() != null))
        {
            UserSession.getAccount().getUser().setGender("female");
            new DialogUtil.ChangeGenderTask(this.activity, "female").start(new String[0]);
        }
        this.dialog.dismiss();
    }
}
