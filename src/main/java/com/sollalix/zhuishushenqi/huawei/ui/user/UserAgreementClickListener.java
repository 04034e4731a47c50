/*
 * Opens the user agreement in H5BaseWebViewActivity, titled "用户协议" (user agreement) and loaded
 * from AppConstants.userAgreementUrl.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.AppConstants;

final class UserAgreementClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    UserAgreementClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.startActivity(H5BaseWebViewActivity.buildIntent(this.activity, "用户协议", AppConstants.userAgreementUrl));
    }
}
