/*
 * Branches on UserSession.isLogin(): for a logged-in user it dismisses the dialog, clears
 * MyApplication.dialogShowing and posts a LoginEvent on the shared EventBus; otherwise it starts
 * the intent from AuthLoginActivity.getLoginIntent.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.LoginEvent;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

final class LogoutClickListener implements View.OnClickListener {

    private AlertDialog dialog;
    private Activity activity;

    LogoutClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (UserSession.isLogin()) {
            dialog.dismiss();
            MyApplication.dialogShowing = false;
            EventBus.getInstance().post(new LoginEvent());
        } else {
            // On this path the dialog stays open and dialogShowing keeps its current value.
            activity.startActivity(AuthLoginActivity.getLoginIntent(activity));
        }
    }
}
