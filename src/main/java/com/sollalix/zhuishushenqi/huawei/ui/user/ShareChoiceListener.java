/*
 * Share-dialog listener that forwards the picked platform code and the stored text to
 * shareToPlatform on the web view activity; the text is fixed when the listener is built.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ShareChoiceListener
        implements ShareDialogHelper.OnShareSelectedListener {
    private H5BaseWebViewActivity activity;
    private String text;

    ShareChoiceListener(H5BaseWebViewActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public final void onSelected(int platform) {
        H5BaseWebViewActivity.shareToPlatform(this.activity, platform, this.text);
    }
}
