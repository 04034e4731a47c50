/*
 * Menu item click handler that opens the UGC add-collection guide screen and then closes the web
 * view activity's menu, but only when an account is signed in.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCGuideAddCollectionActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class GuideAddCollectionClickListener
        implements View.OnClickListener {
    private H5BaseWebViewActivity activity;

    GuideAddCollectionClickListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // With no account the click does nothing: no screen opens and the menu stays open.
        if (UserSession.getAccount(this.activity) != null) {
            Intent intent = new Intent(this.activity, UGCGuideAddCollectionActivity.class);
            this.activity.startActivity(intent);
            // The menu is dismissed after startActivity, so it is already closed when the user
            // comes back to this activity.
            H5BaseWebViewActivity.dismissMenu(this.activity);
        }
    }
}
