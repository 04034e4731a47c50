/*
 * When the base activity reports it has loaded, copies the application-wide current book id into
 * the web view activity and loads user data only if that id is not null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class ActivityLoadedListener
        implements BaseActivity.ActionCallback {
    private H5BaseWebViewActivity activity;

    ActivityLoadedListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onLoaded() {
        this.activity.bookId = MyApplication.currentBookId;
        if (this.activity.bookId != null)
            H5BaseWebViewActivity.loadUserData(this.activity);
    }
}
