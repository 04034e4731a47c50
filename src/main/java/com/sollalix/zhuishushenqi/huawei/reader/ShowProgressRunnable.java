/*
 * Shows the progress HUD on the comment dialog's activity. DismissProgressIfShowingRunnable is its
 * counterpart for taking the HUD down.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class ShowProgressRunnable implements Runnable {
    private ChapterCommentDialog dialog;

    ShowProgressRunnable(ChapterCommentDialog paramChapterCommentDialog) {
        this.dialog = paramChapterCommentDialog;
    }

    public final void run() {
        SVProgressHUD.show(this.dialog.getActivity(), "");
    }
}
