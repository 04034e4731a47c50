/*
 * Title-bar listener for the web view activity: the left button does nothing, and the right button
 * opens the search screen with the intent built by NewSearchActivity.createIntent.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchActivity;

final class SearchNavListener
        implements BaseActivity.BaseActivityListener {
    private H5BaseWebViewActivity activity;

    SearchNavListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so a left-button tap has no effect through this listener.
     */
    public final void onLeftClick() {
    }

    public final void onRightClick() {
        Intent intent = NewSearchActivity.createIntent(this.activity);
        this.activity.startActivity(intent);
    }
}
