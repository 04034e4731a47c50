/*
 * Acts on a click only when UserSession.isLogin() is true: it logs, passes go_answer to
 * com.umeng.a.b_2.a, calls UserSession.recordEvent, opens H5BaseWebViewActivity on
 * AppConstants.ANSWER_URL with the title 答题领红包, then dismisses the dialog; a logged-out click does
 * nothing.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;

import java.util.HashMap;

final class H5AnswerClickListener implements View.OnClickListener {

    private Activity activity;
    private AlertDialog dialog;

    H5AnswerClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (UserSession.isLogin()) {
            LogUtil.error("Morgan", "去H5答题");
            com.umeng.a.b_2.a(this.activity, "go_answer");
            // The map stays empty, so the event carries only the fixed codes and the user id.
            HashMap<String, String> map = new HashMap<>();
            UserSession.recordEvent(this.activity, "53", UserSession.getUserId(), "52", map);
            activity.startActivity(H5BaseWebViewActivity.buildIntent(activity,
                    "答题领红包", AppConstants.ANSWER_URL));
            // A null dialog is allowed, and the page still opens.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
