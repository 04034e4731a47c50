/*
 * Task listener that receives share content and starts the matching share. For a URL document, the
 * title, description, image and link go to ShareRunnable on the UI thread, which calls
 * shareWebPage. Another document type goes to shareImage with its background image and watermarks,
 * or to a toast when it has no image. Nothing happens when the content is not ok.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ShareContent;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ShareCallback
        implements TaskListener {
    /**
     * Package-visible so ShareRunnable can reach the activity.
     */
    final H5BaseWebViewActivity activity;

    ShareCallback(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object result) {
        ShareContent content = (ShareContent) result;
        String tips = content.getTips();
        if (content.isOk()) {
            if ("URL".equals(content.getDocType())) {
                // A URL result without a document is dropped with no toast.
                if (content.getDoc() != null) {
                    String shareTitle = content.getDoc().getTitle();
                    String shareDesc = content.getDoc().getDesc();
                    String shareImg = content.getDoc().getImg();
                    String shareURL = content.getDoc().getUrl();
                    H5BaseWebViewActivity.showProgress(activity, false);
                    // runOnUiThread makes the share step run on the UI thread, whichever thread
                    // delivers this result.
                    this.activity.runOnUiThread(new ShareRunnable(this, shareTitle, shareDesc, shareImg, shareURL, tips));
                }
            } else if ("".equals(content.getDocType())) {
                if (content.getDoc().getBgImgUrl() != null) {
                    H5BaseWebViewActivity.shareImage(activity, content.getDoc().getBgImgUrl(), content.getDoc().getWatermarks(), tips);
                } else {
                    ActivityStack.showToast(activity, "");
                }
            }
        }
    }

    public final void onStart(Object result) {
        H5BaseWebViewActivity.showProgress(activity, false);
        ActivityStack.showToast(activity, "");
    }
}
